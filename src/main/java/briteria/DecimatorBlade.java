/*
 * Registers one item, a DecimatorBladeItem with the id decimator-blade:briteria, when the mod
 * initializer runs, and lists it in the class_7706.field_40202 group. onInitialize builds the key
 * first, then hands it to registerItem, which sets the key on the settings, builds the item
 * through the factory and registers it under that key. The result is kept in BRITERIA_ITEM for the
 * group callback to read.
 */
package briteria;

import briteria.item.DecimatorBladeItem;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DecimatorBlade implements ModInitializer {
	public static final String MOD_ID = "decimator-blade";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * Null until onInitialize assigns it; the group callback reads it only when that event fires.
	 */
	public static class_1792 BRITERIA_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Decimator Blade Mod!");

		// Registry id is "decimator-blade:briteria", built from MOD_ID with its hyphen.
		class_2960 itemId = class_2960.method_60655(MOD_ID, "briteria");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		BRITERIA_ITEM = registerItem(itemKey, (settings) -> new DecimatorBladeItem(settings.method_7889(1)), new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register((entries) -> {
			entries.method_45421(BRITERIA_ITEM);
		});
	}

	/**
	 * The factory receives the settings after the key is set on them, and the registered item is
	 * returned.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
