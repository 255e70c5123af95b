// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.*;

public class class_2487 extends HashMap<String, Object> {
	public void method_10556(String key, boolean value) { put(key, value); }
	/**
	 * Wrong-typed values throw here, unlike Minecraft.
	 */
	public Optional<Boolean> method_10577(String key) { return Optional.ofNullable((Boolean) get(key)); }
}
