/*
 * Callback run by dispatchActions for each binding, given the event, the resolved item and its
 * stack.
 */
package item.triggers;

import org.bukkit.inventory.ItemStack;

@FunctionalInterface
public interface TriggerHandler {
    void execute(Object event, CustomItem item, ItemStack stack);
}
