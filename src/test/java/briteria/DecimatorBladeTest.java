/*
 * Checks the blade the mod registers when Knot.main runs its entrypoints: its combat-tab entry,
 * halving hits on server mobs, and a one-time weakening on tick that survives saving.
 */
package briteria;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.*;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.*;

class DecimatorBladeTest {
	static class_1792 blade;

	@BeforeAll
	static void load() throws Exception {
		Knot.main(new String[0]);
		// Null unless an entrypoint registered the blade under this exact key.
		blade = class_7923.field_41178.get(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("decimator-blade", "briteria")));
	}

	@Test
	void combatTabListsGlowingBlade() {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		// Stubs never fire tab listeners, so the test runs them itself.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).forEach(listener -> listener.modifyEntries(entries));
		assertEquals(blade, entries.get(0).item);
		// The stub's method_7886 returns false, so true here comes from the blade.
		assertTrue(blade.method_7886(blade.method_7854()));
	}

	@Test
	void hitsHalveServerMobsOnly() {
		class_1937 world = new class_1937(false);
		class_1309 attacker = new class_1309(world), living = new class_1309(world);
		// The mob sits at x 0, so the expected sound at 1.0 places it at the attacker.
		attacker.x = 1;
		class_1308 mob = new class_1308(world), clientMob = new class_1308(new class_1937(true));
		blade.method_7873(null, mob, attacker);
		blade.method_7873(null, mob, attacker);
		blade.method_7873(null, living, attacker);
		blade.method_7873(null, clientMob, new class_1309(clientMob.method_37908()));
		// Health halves 20, 10, 5, while the non-mob and the client-world mob keep 20.
		assertEquals(List.of(5f, 0.5f, 20f, 20f), List.of(mob.method_6032(), mob.getScale(), living.method_6032(), clientMob.method_6032()));
		String sound = "minecraft:entity.blaze.hurt at 1.0 0.0 0.0";
		assertEquals(List.of(sound, sound), world.sounds);
	}

	@Test
	void tickWeakensDecimatedMobOnceAndSaveKeepsIt() {
		class_1308 mob = decimated(), reloaded = decimated(), oldSave = decimated();
		mob.tick();
		mob.tick();
		// The fallbacks 0.7 and 2.0 are halved just once despite two ticks.
		assertEquals(List.of(0.35, 1.0), List.of(mob.method_5996(class_5134.field_23719).method_6194(), mob.method_5996(class_5134.field_23721).method_6194()));
		class_2487 nbt = new class_2487();
		mob.writeCustomDataToNbt(nbt);
		reloaded.readCustomDataFromNbt(nbt);
		oldSave.readCustomDataFromNbt(new class_2487());
		reloaded.tick();
		oldSave.tick();
		// Data saved from a weakened mob stops the health cut, while empty data still cuts 20 to
		// 10.
		assertEquals(List.of(10f, 20f, 10f), List.of(mob.method_6032(), reloaded.method_6032(), oldSave.method_6032()));
	}

	static class_1308 decimated() {
		class_1308 mob = new class_1308(new class_1937(false), class_5134.field_23719, class_5134.field_23721);
		mob.method_5752().add("decimated");
		return mob;
	}
}
