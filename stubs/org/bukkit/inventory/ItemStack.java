// Stand-in.
package org.bukkit.inventory;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
public class ItemStack {
    private final Material type;
    private int amount;
    private short durability;
    private final ItemMeta meta = new ItemMeta();
    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }
    /**
     * Gives the live meta; Bukkit returns a copy needing setItemMeta.
     */
    public ItemMeta getItemMeta() { return meta; }
}
