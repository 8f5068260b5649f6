// Stand-in.
package org.bukkit.entity;
import java.util.UUID;
import org.bukkit.*;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
public class Player extends LivingEntity {
    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean sleeping;
    public InventoryView openInventory = new InventoryView(InventoryType.CRAFTING);
    public String title, subtitle;
    public Player(Location location) { super(EntityType.PLAYER, location); }
    public UUID getUniqueId() { return uniqueId; }
    public GameMode getGameMode() { return gameMode; }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInMainHand(); }
    public boolean isSleeping() { return sleeping; }
    public InventoryView getOpenInventory() { return openInventory; }
    /**
     * Always 1.62 up, while Bukkit's eye height drops when sneaking.
     */
    public Location getEyeLocation() { return getLocation().add(new org.bukkit.util.Vector(0, 1.62, 0)); }
    /**
     * Empty; Bukkit resends the inventory to the client.
     */
    public void updateInventory() { }
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) { this.title = title; this.subtitle = subtitle; }
}
