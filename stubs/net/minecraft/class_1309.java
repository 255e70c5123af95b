// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 {
	public double x, y, z;
	private final class_1937 world;
	private final Set<String> commandTags = new HashSet<>();
	private final Map<class_1320, class_1324> attributes = new HashMap<>();
	private float health = 20;

	public class_1309(class_1937 world, class_1320... attributes) {
		this.world = world;
		this.attributes.put(class_5134.field_23716, new class_1324(class_5134.field_23716));
		for (class_1320 attribute : attributes) {
			this.attributes.put(attribute, new class_1324(attribute));
		}
	}

	public class_1937 method_37908() { return world; }
	public Set<String> method_5752() { return commandTags; }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
	public float method_6032() { return health; }
	/**
	 * Caps at max health only, while Minecraft also floors at zero.
	 */
	public void method_6033(float health) { this.health = Math.min(health, (float) method_5996(class_5134.field_23716).method_6194()); }
	/**
	 * Fixed here, while Minecraft computes scale from attributes.
	 */
	public float getScale() { return 1.0f; }
}
