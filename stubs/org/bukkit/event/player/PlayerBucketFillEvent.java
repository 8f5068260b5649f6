// Stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
public class PlayerBucketFillEvent extends PlayerEvent implements Cancellable {
    public PlayerBucketFillEvent(Player player) { super(player); }
}
