package briteria.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * The tag set by the blade is read here every time the scale is asked for, so the halving takes
 * effect without storing a scale value.
 */
@Mixin(class_1309.class)
public class LivingEntityMixin {

    /**
     * Hooks the engine's scale getter for LivingEntities.
     * If the mob is tagged as 'decimated', its scale is halved.
     */
    @Inject(method = "getScale", at = @At("RETURN"), cancellable = true)
    private void briteria$halveScale(CallbackInfoReturnable<Float> cir) {
        class_1309 self = (class_1309) (Object) this;
        // Applies on every call while the tag is present: a returned scale of 1.0 becomes 0.5,
        // never compounding across hits.
        if (self instanceof class_1308 mob && mob.method_5752().contains("decimated")) {
            float originalScale = cir.getReturnValue();
            cir.setReturnValue(originalScale * 0.5f);
        }
    }
}
