/*
 * Schedules work on the server thread under the plugin held by the listener, either once on a
 * later tick or repeatedly with delay and period.
 */
package item.triggers;

import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

public class TaskScheduler {
    public static void runRepeating(Consumer<BukkitRunnable> task, long delay, long period) {
        new BukkitRunnable() {
            @Override
            public void run() {
                // Handing over the runnable lets the task cancel itself.
                task.accept(this);
            }
        }.runTaskTimer(ItemEventListener.getInstance().plugin, delay, period);
    }

    public static void runSync(Runnable runnable) {
        Bukkit.getScheduler().runTask(ItemEventListener.getInstance().plugin, runnable);
    }
}
