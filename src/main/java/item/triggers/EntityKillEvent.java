/*
 * A custom player event for a kill, with the killer as its player and the victim in a field; its
 * shared static handler list lets the server register and call handlers for it.
 */
package item.triggers;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

public class EntityKillEvent extends PlayerEvent {
    private static final HandlerList handlers = new HandlerList();
    public final LivingEntity victim;

    public EntityKillEvent(Player killer, LivingEntity victim) {
        super(killer);
        this.victim = victim;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
