// Stand-in.
package org.bukkit.event.inventory;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;
public class InventoryClickEvent extends Event implements Cancellable {
    private final Player whoClicked;
    private final ItemStack currentItem, cursor;
    public InventoryClickEvent(Player whoClicked, ItemStack currentItem, ItemStack cursor) { this.whoClicked = whoClicked; this.currentItem = currentItem; this.cursor = cursor; }
    /**
     * Bukkit's returns a HumanEntity, not always a Player.
     */
    public Player getWhoClicked() { return whoClicked; }
    public ItemStack getCurrentItem() { return currentItem; }
    public ItemStack getCursor() { return cursor; }
}
