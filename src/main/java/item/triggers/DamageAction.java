/*
 * Deals a fixed amount of damage through damageTarget, with the damager and target taken from the
 * event. In onTrigger the player hurts itself, on an entity hit the damager hurts the damaged
 * entity, on a right-click the player hurts the clicked entity, and on a projectile hit the
 * projectile hurts the entity it struck.
 */
package item.triggers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class DamageAction extends ItemAction {
    public final float damage;

    public DamageAction(float damage) {
        this.damage = damage;
    }

    @Override
    public void onTrigger(Event event, CustomItem item, ItemStack stack, Player player) {
        // Damager and target are the same player, so the holder of the item takes the damage.
        this.damageTarget(player, player);
    }

    @Override
    public void onEntityDamage(EntityDamageByEntityEvent event, CustomItem item, ItemStack stack) {
        this.damageTarget(event.getDamager(), event.getEntity());
    }

    @Override
    public void onInteractEntity(PlayerInteractEntityEvent event, CustomItem item, ItemStack stack) {
        this.damageTarget(event.getPlayer(), event.getRightClicked());
    }

    @Override
    public void onProjectileHit(ProjectileHitEvent event, CustomItem item, ItemStack stack) {
        this.damageTarget(event.getEntity(), event.getHitEntity());
    }

    /**
     * A target that is null or not living is skipped, as when a projectile lands on a block.
     */
    private void damageTarget(Entity damager, Entity entity) {
        if (!(entity instanceof LivingEntity)) {
            return;
        }

        ((LivingEntity) entity).damage(this.damage, damager);
    }
}
