// Stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
public class PlayerAnimationEvent extends PlayerEvent implements Cancellable {
    private final PlayerAnimationType type;
    public PlayerAnimationEvent(Player player, PlayerAnimationType type) { super(player); this.type = type; }
    public PlayerAnimationType getAnimationType() { return type; }
}
