// Stand-in.
package org.bukkit.event.entity;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
public class EntityDamageEvent extends EntityEvent implements Cancellable {
    private final DamageCause cause;
    public EntityDamageEvent(Entity entity, DamageCause cause) { super(entity); this.cause = cause; }
    public DamageCause getCause() { return cause; }
    public enum DamageCause { ENTITY_ATTACK, ENTITY_SWEEP_ATTACK, PROJECTILE, FALL }
}
