// Stand-in.
package org.bukkit.inventory.meta;
public class ItemMeta {
    private Integer customModelData;
    public boolean hasCustomModelData() { return customModelData != null; }
    public int getCustomModelData() { return customModelData; }
    public void setCustomModelData(Integer data) { customModelData = data; }
}
