/*
 * At the start of each tick, a class_1308 tagged "decimated" gets three attribute modifiers and
 * has its health clamped. The tag comes from DecimatorBladeItem's hit handler. A per-instance flag
 * stops this step from running again on later ticks. The flag is written to and read from the
 * entity's custom NBT data under DecimatorEffectsApplied.
 */
package briteria.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public class MobEntityMixin {
    @Unique
    private static final class_2960 DECIMATOR_SPEED_MODIFIER_ID = class_2960.method_60655("briteria", "speed_reduction");
    @Unique
    private static final class_2960 DECIMATOR_DAMAGE_MODIFIER_ID = class_2960.method_60655("briteria", "damage_reduction");
    @Unique
    private static final class_2960 DECIMATOR_HEALTH_MODIFIER_ID = class_2960.method_60655("briteria", "health_reduction");

    @Unique
    private boolean briteria$effectsApplied = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void briteria$applyDecimatorEffects(CallbackInfo ci) {
        class_1308 self = (class_1308) (Object) this;
        // Nothing happens when field_9236 of the level is true. The flag is set only after the
        // step has run.
        if (!self.method_37908().field_9236 && self.method_5752().contains("decimated") && !briteria$effectsApplied) {
            briteria$applyPersistentEffects(self);
            briteria$effectsApplied = true;
        }
    }

    @Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
    private void briteria$writeDecimatedFlag(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10556("DecimatorEffectsApplied", this.briteria$effectsApplied);
    }

    @Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
    private void briteria$readDecimatedFlag(class_2487 nbt, CallbackInfo ci) {
        // A missing key reads as false, so a mob saved without the key runs the step again on its
        // next tick. The per-id method_6196 checks then decide whether each modifier is added.
        this.briteria$effectsApplied = nbt.method_10577("DecimatorEffectsApplied").orElse(false);
    }

    @Unique
    private void briteria$applyPersistentEffects(class_1308 mob) {
        class_1324 speedAttr = mob.method_5996(class_5134.field_23719);
        if (speedAttr != null && !speedAttr.method_6196(DECIMATOR_SPEED_MODIFIER_ID)) {
            speedAttr.method_26837(new class_1322(DECIMATOR_SPEED_MODIFIER_ID, -0.5, class_1322.class_1323.field_6331));
        }
        class_1324 damageAttr = mob.method_5996(class_5134.field_23721);
        if (damageAttr != null && !damageAttr.method_6196(DECIMATOR_DAMAGE_MODIFIER_ID)) {
            damageAttr.method_26837(new class_1322(DECIMATOR_DAMAGE_MODIFIER_ID, -0.5, class_1322.class_1323.field_6331));
        }
        class_1324 healthAttr = mob.method_5996(class_5134.field_23716);
        if (healthAttr != null && !healthAttr.method_6196(DECIMATOR_HEALTH_MODIFIER_ID)) {
            healthAttr.method_26837(new class_1322(DECIMATOR_HEALTH_MODIFIER_ID, -0.5, class_1322.class_1323.field_6331));
            /* Keep current health within the reduced maximum */
            float newMaxHealth = (float) healthAttr.method_6194();
            // For example, if method_6194 gives 10 after the modifier and health is 15, health
            // drops to 10; a health of 10 or less is left as it is.
            if (mob.method_6032() > newMaxHealth) {
                mob.method_6033(newMaxHealth);
            }
        }
    }
}
