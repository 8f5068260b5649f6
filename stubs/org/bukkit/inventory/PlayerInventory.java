// Stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;
public class PlayerInventory {
    private final ItemStack[] contents = new ItemStack[41];
    public ItemStack getItem(int index) { return contents[index]; }
    public ItemStack getItem(EquipmentSlot slot) { ItemStack s = contents[slot.index]; return s == null ? new ItemStack(Material.AIR) : s; }
    public void setItem(EquipmentSlot slot, ItemStack stack) { contents[slot.index] = stack; }
    public ItemStack getItemInMainHand() { return getItem(EquipmentSlot.HAND); }
    public ItemStack getItemInOffHand() { return getItem(EquipmentSlot.OFF_HAND); }
}
