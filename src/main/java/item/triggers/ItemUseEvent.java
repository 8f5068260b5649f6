/*
 * A custom player event carrying the stack being used beside its player; its single static handler
 * list, returned by both getHandlers and getHandlerList, lets the server register and call
 * handlers for it.
 */
package item.triggers;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Fired through the server by whatever uses an item.
 */
public class ItemUseEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    private final ItemStack itemStack;

    public ItemUseEvent(Player player, ItemStack itemStack) {
        super(player);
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
