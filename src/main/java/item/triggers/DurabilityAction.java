/*
 * Wears down the triggering stack by a fixed amount through ItemUtils.damageItem.
 */
package item.triggers;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class DurabilityAction extends ItemAction {
    public final int amount;

    public DurabilityAction(int amount) {
        this.amount = amount;
    }

    @Override
    public void onTrigger(Event event, CustomItem item, ItemStack stack, Player player) {
        ItemUtils.damageItem(stack, this.amount);
    }
}
