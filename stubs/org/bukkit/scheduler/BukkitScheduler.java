// Stand-in.
package org.bukkit.scheduler;
import java.util.*;
import org.bukkit.plugin.Plugin;
public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private static class Task {
        final Runnable task;
        final long period;
        long next;
        Task(Runnable task, long next, long period) { this.task = task; this.next = next; this.period = period; }
    }
    public void runTask(Plugin plugin, Runnable task) { schedule(task, 1, 0); }
    void schedule(Runnable task, long delay, long period) { tasks.add(new Task(task, tick + Math.max(1, delay), period)); }
    /** Stand-in only: runs what is due in the next ticks. */
    public void advance(long ticks) {
        for (long end = tick + ticks; tick < end; ) {
            tick++;
            for (Task t : List.copyOf(tasks)) {
                if (t.next == tick) {
                    t.task.run();
                    t.next += t.period;
                    // A period of 0 runs once here; Bukkit's scheduler repeats such a timer every
                    // tick.
                    if (t.period <= 0) tasks.remove(t);
                }
            }
        }
    }
}
