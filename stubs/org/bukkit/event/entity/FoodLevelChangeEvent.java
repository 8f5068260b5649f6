// Stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;
public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
    private final ItemStack item;
    public FoodLevelChangeEvent(Player player, ItemStack item) { super(player); this.item = item; }
    public ItemStack getItem() { return item; }
}
