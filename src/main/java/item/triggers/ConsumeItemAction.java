/*
 * Removes a set number of items from the triggering stack through ItemUseUtils.consumeItem.
 */
package item.triggers;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class ConsumeItemAction extends ItemAction {
    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    public int amount = 1;

    public ConsumeItemAction(int amount) {
        this.amount = amount;
    }

    @Override
    public void onTrigger(Event event, CustomItem item, ItemStack itemStack, Player player) {
        ItemUseUtils.consumeItem(itemStack, this.amount, player, false, true);
    }
}
