// Stand-in for Minecraft's MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
	public class_1308(class_1937 world, class_1320... attributes) { super(world, attributes); }

	/**
	 * Empty here, unlike Minecraft's MobEntity tick.
	 */
	public void tick() {
	}

	public void writeCustomDataToNbt(class_2487 nbt) {
	}

	public void readCustomDataFromNbt(class_2487 nbt) {
	}
}
