// Stand-in.
package org.bukkit.entity;
import org.bukkit.Location;
public class Projectile extends Entity {
    private final LivingEntity shooter;
    public Projectile(Location location, LivingEntity shooter) {
        super(EntityType.ARROW, location);
        this.shooter = shooter;
    }
    /**
     * Bukkit's getShooter gives a ProjectileSource, which may be a block source.
     */
    public LivingEntity getShooter() { return shooter; }
}
