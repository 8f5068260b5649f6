/*
 * Lowers a named per-player stat by a fixed amount through the statManager of ItemManager's
 * instance, and logs the change when the debug.huds.log-triggers option is on.
 */
package item.triggers;

import item.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class DecrementStatAction extends ItemAction {
    final String statName;
    final float amount;

    public DecrementStatAction(String statName, float amount) {
        this.statName = statName;
        this.amount = amount;
    }

    @Override
    public void onTrigger(Event event, CustomItem item, ItemStack stack, Player player) {
        // A missing stat reads as 0, so with amount 5 it is stored as -5.
        float value = ItemManager.getInstance().statManager.getStat(player, this.statName, 0.0F);
        // No lower bound is applied, so repeated triggers keep pushing the value further below
        // zero.
        value -= this.amount;

        ItemManager.getInstance().statManager.setStat(player, this.statName, value);

        if (Main.config.getBoolean("debug.huds.log-triggers")) {
            DebugLogger.debug("DecrementPlayerStatValue " + this.statName + ": " + this.amount);
        }

    }
}
