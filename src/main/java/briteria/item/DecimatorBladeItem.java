/*
 * Item whose hit handler tags a class_1308 target "decimated", halves its current health and plays
 * a sound at the attacker. This happens only when field_9236 of the attacker's level is false.
 * MobEntityMixin looks for that tag on each tick and then applies its attribute modifiers.
 */
package briteria.item;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

public class DecimatorBladeItem extends class_1792 {

    private static final float EXTRA_DAMAGE = 8.0f;
    private static final float ATTACK_SPEED = -2.4f;

    public DecimatorBladeItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true; /* Glowing effect */
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (!attacker.method_37908().field_9236 && target instanceof class_1308 mob) {
            applyDecimatorEffects(mob);
            attacker.method_37908().method_43128(null, attacker.method_23317(), attacker.method_23318(), attacker.method_23321(), class_3417.field_14688, class_3419.field_15248, 0.8f, 1.5f);
        }
        super.method_7873(stack, target, attacker);
    }

    /**
     * Repeated hits halve the health again each time, so 20 becomes 10 and then 5. A target that
     * is not a class_1308 gets neither the tag nor the halving.
     */
    private void applyDecimatorEffects(class_1308 mob) {
        /* Mark as decimated */
        mob.method_5752().add("decimated");

        /* Halve the current health */
        float currentHealth = mob.method_6032();
        mob.method_6033(currentHealth * 0.5f);
    }
}
