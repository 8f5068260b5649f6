/*
 * Cancels the event an item is triggered by. onTrigger cancels any Cancellable event, while
 * onInteract cancels only when a block was clicked, so clicks in the air go through, and it
 * returns the stack unchanged.
 */
package item.triggers;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class CancelEventAction extends ItemAction {
    public CancelEventAction() {
    }

    @Override
    public void onTrigger(Event event, CustomItem item, ItemStack stack, Player player) {
        if (event instanceof Cancellable) {
            ((Cancellable)event).setCancelled(true);
        }

    }

    @Override
    public ItemStack onInteract(PlayerInteractEvent event, CustomItem item, ItemStack stack) {
        if (event.getClickedBlock() != null) {
            event.setCancelled(true);
        }

        return stack;
    }
}
