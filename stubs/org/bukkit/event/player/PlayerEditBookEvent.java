// Stand-in.
package org.bukkit.event.player;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
public class PlayerEditBookEvent extends PlayerEvent implements Cancellable {
    private final int slot;
    public PlayerEditBookEvent(Player player, int slot) { super(player); this.slot = slot; }
    public int getSlot() { return slot; }
}
