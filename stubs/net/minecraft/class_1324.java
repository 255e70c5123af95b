// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

import java.util.*;

public class class_1324 {
	private final double base;
	private final Map<class_2960, class_1322> modifiers = new HashMap<>();

	public class_1324(class_1320 attribute) { base = attribute.fallback; }
	public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); }

	public void method_26837(class_1322 modifier) {
		if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	public double method_6194() {
		double value = base;
		// Every modifier multiplies the total here, whatever its operation, unlike Minecraft.
		for (class_1322 modifier : modifiers.values()) {
			value *= 1 + modifier.value();
		}
		return value;
	}
}
