/*
 * A custom event that holds one item stack and no player, so ActionTrigger.getPlayer gives null
 * for it; its static handler list, returned by both getters, is what the server registers handlers
 * against.
 */
package item.triggers;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

/**
 * Fired through the server by whatever spawns an item.
 */
public class ItemSpawnEvent extends Event {
    private static final HandlerList handlers = new HandlerList();
    private final ItemStack itemStack;

    public ItemSpawnEvent(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
