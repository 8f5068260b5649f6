// Stand-in.
package org.bukkit.entity;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;
public class LivingEntity extends Entity {
    public double health = 20;
    public Player killer;
    public EntityDamageEvent lastDamageCause;
    public LivingEntity(EntityType type, Location location) { super(type, location); }
    public double getHealth() { return health; }
    public boolean isDead() { return health <= 0; }
    public void damage(double amount) { health = Math.max(0, health - amount); }
    /**
     * Ignores the source and raises no damage event, unlike Bukkit.
     */
    public void damage(double amount, Entity source) { damage(amount); }
    public Player getKiller() { return killer; }
    public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }
}
