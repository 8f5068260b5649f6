package item.triggers;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemUseUtils {
    /**
     * Takes amount from the stack, down to empty; a player in creative mode loses it only when
     * inCreative is set.
     */
    public static void consumeItem(ItemStack stack, int amount, Player player, boolean inCreative, boolean updateInventory) {
        if (inCreative || player.getGameMode() != GameMode.CREATIVE) {
            stack.setAmount(Math.max(0, stack.getAmount() - amount));
        }
        if (updateInventory) {
            player.updateInventory();
        }
    }
}
