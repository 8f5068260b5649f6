// Stand-in.
package org.bukkit.plugin;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;
public class PluginManager {
    public record Handler(Listener listener, Method method, EventHandler info) { }
    public final List<Handler> handlers = new ArrayList<>();
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info != null) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method, info));
            }
        }
        handlers.sort(Comparator.comparing(h -> h.info().priority()));
    }
    /** Calls each handler whose parameter takes the event, but ignoreCancelled ones while it is cancelled. */
    public void callEvent(Event event) {
        for (Handler h : List.copyOf(handlers)) {
            if (h.method().getParameterTypes()[0].isInstance(event)
                    && !(h.info().ignoreCancelled() && event instanceof Cancellable c && c.isCancelled())) {
                try {
                    // A throwing handler stops the call here, unlike Bukkit, which logs the error
                    // and goes on to the next handler.
                    h.method().invoke(h.listener(), event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
