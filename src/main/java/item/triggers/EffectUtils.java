/*
 * Deals the given damage to one target, with the source entity credited as the damager.
 */
package item.triggers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class EffectUtils {
    public static void applyAreaEffect(Entity source, LivingEntity target, int range, float damage) {
        target.damage(damage, source);
    }
}
