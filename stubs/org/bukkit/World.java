// Stand-in.
package org.bukkit;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
public class World {
    public final List<Entity> entities = new ArrayList<>();
    public final Map<List<Integer>, Material> blocks = new HashMap<>();
    /**
     * Checks entity positions only, where Bukkit tests bounding boxes.
     */
    public Collection<Entity> getNearbyEntities(Location at, double x, double y, double z) {
        return this.entities.stream().filter(e -> Math.abs(e.location.getX() - at.getX()) <= x
                && Math.abs(e.location.getY() - at.getY()) <= y && Math.abs(e.location.getZ() - at.getZ()) <= z).toList();
    }
    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
}
