package item.triggers;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class EventUtils {
    /**
     * The events that the plugin itself is firing as checks.
     */
    private static final Set<Event> checks = new HashSet<>();

    public static void register(Listener listener, Plugin plugin) {
        Bukkit.getPluginManager().registerEvents(listener, plugin);
    }

    public static boolean isIgnored(Event event) {
        return checks.contains(event);
    }

    /**
     * Fires a cancellable event as a check, which the plugin's own handlers ignore, and tells
     * whether it came back uncancelled.
     */
    public static boolean check(Event event) {
        checks.add(event);
        Bukkit.getPluginManager().callEvent(event);
        checks.remove(event);
        return !((Cancellable) event).isCancelled();
    }
}
