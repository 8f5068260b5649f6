// Stand-in.
package org.bukkit.event;
public class Event {
    /**
     * Every event here holds a cancel flag; in Bukkit only Cancellable events do.
     */
    private boolean cancelled;
    public HandlerList getHandlers() { return null; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    public enum Result { DENY, DEFAULT, ALLOW }
}
