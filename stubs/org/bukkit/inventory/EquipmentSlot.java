// Stand-in.
package org.bukkit.inventory;
public enum EquipmentSlot {
    HAND(0), OFF_HAND(40), FEET(36), LEGS(37), CHEST(38), HEAD(39);
    final int index;
    EquipmentSlot(int index) { this.index = index; }
}
