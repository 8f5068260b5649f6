/*
 * Applies an area effect to living entities near a point: around the player in onTrigger, or
 * around whatever a projectile hit in onProjectileHit. A non-empty entityFilter limits targets to
 * entities whose MobIdUtils id it contains, and an empty filter admits every living entity. Each
 * match is passed to EffectUtils.applyAreaEffect with this action's range and damage.
 */
package item.triggers;

import java.util.Iterator;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;

public class AreaEffectAction extends ItemAction {
    public final float damage;
    public final int range;
    /**
     * Ids to match against MobIdUtils.getId; a list of size zero means no filtering at all.
     */
    public final List entityFilter;

    public AreaEffectAction(float damage, int range, List entityFilter) {
        this.damage = damage;
        this.range = range;
        this.entityFilter = entityFilter;
    }

    @Override
    public void onTrigger(Event event, CustomItem item, ItemStack stack, Player player) {
        Iterator entityIterator = EntityUtils.getNearbyEntities(player.getLocation(), this.range).iterator();

        // The inner do-while skips entities that are not LivingEntity, and the method returns as
        // soon as the iterator runs out.
        while (true) {
            Entity nearbyEntity;
            do {
                if (!entityIterator.hasNext()) {
                    return;
                }

                nearbyEntity = (Entity) entityIterator.next();
            } while (!(nearbyEntity instanceof LivingEntity));

            // The triggering player is left out so it never receives its own area effect.
            if (nearbyEntity != player && (this.entityFilter.size() <= 0 || this.entityFilter.contains(MobIdUtils.getId(nearbyEntity)))) {
                EffectUtils.applyAreaEffect(player, (LivingEntity) nearbyEntity, this.range, this.damage);
            }
        }
    }

    @Override
    public void onProjectileHit(ProjectileHitEvent event, CustomItem item, ItemStack stack) {
        Iterator entityIterator;
        Entity nearbyEntity;
        // A hit entity takes precedence; otherwise the search is centred on the hit block.
        if (event.getHitEntity() != null) {
            entityIterator = EntityUtils.getNearbyEntities(event.getHitEntity().getLocation(), this.range).iterator();
        } else {
            entityIterator = EntityUtils.getNearbyEntities(event.getHitBlock().getLocation(), this.range).iterator();
        }

        while (true) {
            do {
                do {
                    if (!entityIterator.hasNext()) {
                        return;
                    }

                    nearbyEntity = (Entity) entityIterator.next();
                } while (!(nearbyEntity instanceof LivingEntity));
            } while (this.entityFilter.size() > 0 && !this.entityFilter.contains(MobIdUtils.getId(nearbyEntity)));

            // The source is the projectile itself, and here no entity is excluded, so the shooter
            // can be hit if it is in range.
            EffectUtils.applyAreaEffect(event.getEntity(), (LivingEntity) nearbyEntity, this.range, this.damage);
        }
    }
}
