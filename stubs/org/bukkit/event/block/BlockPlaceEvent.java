// Stand-in.
package org.bukkit.event.block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;
public class BlockPlaceEvent extends Event implements Cancellable {
    private final Player player;
    private final ItemStack itemInHand;
    private final boolean canBuild;
    public BlockPlaceEvent(Player player, ItemStack itemInHand, boolean canBuild) { this.player = player; this.itemInHand = itemInHand; this.canBuild = canBuild; }
    public Player getPlayer() { return player; }
    public ItemStack getItemInHand() { return itemInHand; }
    public boolean canBuild() { return canBuild; }
}
