package item.triggers;

import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public interface ItemActionHolder extends Listener {
    void registerAction(ActionBinding action);

    /**
     * Takes the listener off the server, so it gets no more events.
     */
    default void unregister() {
        HandlerList.unregisterAll(this);
    }
}
