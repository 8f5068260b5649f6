// Stand-in.
package org.bukkit.entity;
import org.bukkit.Location;
public class Entity {
    public final EntityType type;
    public Location location;
    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
        location.getWorld().entities.add(this);
    }
    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }
    /**
     * Same fixed size for all types, unlike Bukkit.
     */
    public double getWidth() { return 0.6; }
    public double getHeight() { return 1.8; }
}
