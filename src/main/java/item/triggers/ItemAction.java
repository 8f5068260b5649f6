/*
 * Base for a configured item action: run picks a hook by the event's runtime type, and subclasses
 * override a hook, or only onTrigger, to act.
 */
package item.triggers;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;

/**
 * The four event hooks fall back to onTrigger with the event's player.
 */
public abstract class ItemAction {
    /**
     * The one method every action must supply; player may be null, since ActionTrigger.getPlayer
     * gives null when the event has no player actor.
     */
    public abstract void onTrigger(Event event, CustomItem item, ItemStack stack, Player player);

    /**
     * run discards the returned stack, so returning the input unchanged is enough here.
     */
    public ItemStack onInteract(PlayerInteractEvent event, CustomItem item, ItemStack stack) {
        this.onTrigger(event, item, stack, event.getPlayer());
        return stack;
    }

    public void onEntityDamage(EntityDamageByEntityEvent event, CustomItem item, ItemStack stack) {
        this.onTrigger(event, item, stack, ActionTrigger.getPlayer(event));
    }

    public void onInteractEntity(PlayerInteractEntityEvent event, CustomItem item, ItemStack stack) {
        this.onTrigger(event, item, stack, event.getPlayer());
    }

    public void onProjectileHit(ProjectileHitEvent event, CustomItem item, ItemStack stack) {
        this.onTrigger(event, item, stack, ActionTrigger.getPlayer(event));
    }

    /**
     * Hooks are tried in this order and the first matching runtime type wins; any other event,
     * such as a fish or a drop, goes straight to onTrigger with the player the caller resolved.
     */
    void run(Event event, CustomItem item, ItemStack stack, Player player) {
        if (event instanceof PlayerInteractEvent e) {
            this.onInteract(e, item, stack);
        } else if (event instanceof EntityDamageByEntityEvent e) {
            this.onEntityDamage(e, item, stack);
        } else if (event instanceof PlayerInteractEntityEvent e) {
            this.onInteractEntity(e, item, stack);
        } else if (event instanceof ProjectileHitEvent e) {
            this.onProjectileHit(e, item, stack);
        } else {
            this.onTrigger(event, item, stack, player);
        }
    }
}
