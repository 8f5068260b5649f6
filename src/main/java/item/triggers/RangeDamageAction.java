/*
 * Hits the first thing on the player's line of sight up to range blocks: a block ends the action,
 * while a living entity that EntityUtils.canDamage allows takes the fixed damage, with no damager
 * passed to damage.
 */
package item.triggers;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class RangeDamageAction extends ItemAction {
    public final float damage;
    public final int range;

    public RangeDamageAction(float damage, int range) {
        this.damage = damage;
        this.range = range;
    }

    @Override
    public void onTrigger(Event event, CustomItem item, ItemStack stack, Player player) {
        RayTrace rayTrace = new RayTrace(player, this.range);
        if (rayTrace.hasTarget(TraceTargetType.ENTITY_AND_BLOCK)) {
            // A block in front of the target absorbs the shot, so entities behind it are never
            // hit.
            if (rayTrace.isBlockHit()) {
                return;
            }

            if (rayTrace.isEntityHit() && rayTrace.getTarget() instanceof LivingEntity && EntityUtils.canDamage(player, rayTrace.getTarget())) {
                ((LivingEntity) rayTrace.getTarget()).damage(this.damage);
            }
        }

    }
}
