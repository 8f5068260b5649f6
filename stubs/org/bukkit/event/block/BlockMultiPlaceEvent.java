// Stand-in.
package org.bukkit.event.block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
public class BlockMultiPlaceEvent extends BlockPlaceEvent {
    public BlockMultiPlaceEvent(Player player, ItemStack itemInHand, boolean canBuild) { super(player, itemInHand, canBuild); }
}
