// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final boolean field_9236;
	public final List<String> sounds = new ArrayList<>();

	public class_1937(boolean isClient) { field_9236 = isClient; }

	/**
	 * Only records text, while Minecraft plays the sound.
	 */
	public void method_43128(class_1309 source, double x, double y, double z, class_2960 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound + " at " + x + " " + y + " " + z);
	}
}
