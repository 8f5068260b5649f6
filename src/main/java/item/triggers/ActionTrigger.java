package item.triggers;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;

/**
 * One trigger for each event class that the listener dispatches, named in config in lower case.
 */
public enum ActionTrigger {
    INTERACT(PlayerInteractEvent.class),
    INTERACT_ENTITY(PlayerInteractEntityEvent.class),
    EDIT_BOOK(PlayerEditBookEvent.class),
    SHOOT_BOW(EntityShootBowEvent.class),
    ITEM_USE(ItemUseEvent.class),
    PROJECTILE_LAUNCH(ProjectileLaunchEvent.class),
    PROJECTILE_HIT(ProjectileHitEvent.class),
    FISH(PlayerFishEvent.class),
    ITEM_CONSUME(PlayerItemConsumeEvent.class),
    FOOD_LEVEL_CHANGE(FoodLevelChangeEvent.class),
    ENTITY_DAMAGE(EntityDamageByEntityEvent.class),
    EQUIPMENT(EquipmentEvent.class),
    ENTITY_KILL(EntityKillEvent.class),
    BLOCK_BREAK(BlockBreakEvent.class),
    BLOCK_PLACE(BlockPlaceEvent.class),
    BLOCK_MULTI_PLACE(BlockMultiPlaceEvent.class),
    DROP_ITEM(PlayerDropItemEvent.class),
    PICKUP_ITEM(PlayerPickupItemEvent.class),
    ITEM_SPAWN(ItemSpawnEvent.class),
    INVENTORY_CLICK(InventoryClickEvent.class),
    BUCKET_EMPTY(PlayerBucketEmptyEvent.class),
    BUCKET_FILL(PlayerBucketFillEvent.class),
    ITEM_BREAK(PlayerItemBreakEvent.class);

    public final Class eventClass;

    ActionTrigger(Class eventClass) {
        this.eventClass = eventClass;
    }

    public String asString() {
        return this.name().toLowerCase();
    }

    /**
     * The event's player, or its damager, entity, shooter or clicker where that is a player; null
     * for an event without one, such as an item spawn.
     */
    static Player getPlayer(Object event) {
        Object actor = event instanceof PlayerEvent e ? e.getPlayer()
                : event instanceof EntityDamageByEntityEvent e ? e.getDamager()
                : event instanceof EntityEvent e ? (e.getEntity() instanceof Projectile p ? p.getShooter() : e.getEntity())
                : event instanceof BlockBreakEvent e ? e.getPlayer()
                : event instanceof BlockPlaceEvent e ? e.getPlayer()
                : event instanceof InventoryClickEvent e ? e.getWhoClicked() : null;
        return actor instanceof Player player ? player : null;
    }

    /**
     * Runs the item's actions for this trigger, unless the same trigger ran within 60 ms or the
     * item's cooldown refuses the player. An item without actions for it is left untouched.
     */
    public void run(Object event, CustomItem item, ItemStack stack) {
        List<ItemAction> actions = item.actions.get(this);
        if (actions == null) {
            return;
        }

        Player player = getPlayer(event);
        TriggerKey key = new TriggerKey(this, this);
        if (player != null) {
            if (TriggerCooldown.isCooldownActive(player, item, event.getClass(), key) || !ItemEventListener.getInstance().checkCooldown(player, item, this)) {
                return;
            }
            TriggerCooldown.record(player, item.itemId, event.getClass(), key);
        }

        for (ItemAction action : actions) {
            action.run((Event) event, item, stack, player);
        }
    }
}
