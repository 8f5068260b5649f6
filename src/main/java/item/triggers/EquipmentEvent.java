package item.triggers;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.EquipmentSlot;

/**
 * A player hit by damager while the item is in slot; armor is true for armor slots.
 */
public class EquipmentEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    public final Entity damager;
    public final boolean armor;
    public final EquipmentSlot slot;

    public EquipmentEvent(Player player, Entity damager, boolean armor, EquipmentSlot slot) {
        super(player);
        this.damager = damager;
        this.armor = armor;
        this.slot = slot;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
