/*
 * Builds an EquipmentEvent from player, damager, armor flag and slot without firing it.
 */
package item.triggers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EquipmentSlot;

public class ItemEventFactory {
    public static EquipmentEvent createEquipmentEvent(Player player, Entity damager, boolean armor, EquipmentSlot slot) {
        return new EquipmentEvent(player, damager, armor, slot);
    }
}
