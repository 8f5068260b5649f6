package item.triggers;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class ItemUtils {
    public static final EquipmentSlot[] armorSlots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    public static void damageItem(ItemStack stack, int amount) {
        stack.setDurability((short) (stack.getDurability() + amount));
    }

    /**
     * The stack in the shooting player's main hand; null when no player shot it.
     */
    public static ItemStack getProjectileItem(Projectile projectile) {
        return projectile.getShooter() instanceof Player player ? player.getInventory().getItemInMainHand() : null;
    }
}
