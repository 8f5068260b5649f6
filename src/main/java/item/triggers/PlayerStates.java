/*
 * Answers state checks about a player through one shared instance: dead or sleeping, a non-player
 * inventory open, or spectator mode.
 */
package item.triggers;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;

public class PlayerStates {
    public static final PlayerStates instance = new PlayerStates();

    public boolean isBusy(Player player) {
        return player.isDead() || player.isSleeping();
    }

    /**
     * The player's own inventory view does not count as a menu.
     */
    public boolean isInMenu(Player player) {
        InventoryType type = player.getOpenInventory().getType();
        // E.g. an open chest view gives true, while the default player view gives false.
        return type != InventoryType.CRAFTING && type != InventoryType.CREATIVE;
    }

    public boolean isSpectating(Player player) {
        return player.getGameMode() == GameMode.SPECTATOR;
    }
}
