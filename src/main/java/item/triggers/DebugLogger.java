/*
 * Writes a message at info level to the plugin logger held by the listener.
 */
package item.triggers;

public class DebugLogger {
    public static void debug(String message) {
        ItemEventListener.getInstance().plugin.getLogger().info(message);
    }
}
