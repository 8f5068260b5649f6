package item.triggers;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * Follows the player's look from the eye in steps of 0.1 up to range.
 */
public class RayTrace {
    final Player player;
    final double range;
    private Entity target;
    private boolean blockHit;

    public RayTrace(Player player, double range) {
        this.player = player;
        this.range = range;
    }

    /**
     * Hits the first entity other than the player whose box the ray enters or, for
     * ENTITY_AND_BLOCK, the first solid block where that comes first.
     */
    public boolean hasTarget(TraceTargetType type) {
        Location point = this.player.getEyeLocation();
        Vector step = point.getDirection().multiply(0.1D);
        for (double travelled = 0.0D; travelled <= this.range; travelled += 0.1D) {
            if (type == TraceTargetType.ENTITY_AND_BLOCK && point.getBlock().getType().isSolid()) {
                this.blockHit = true;
                return true;
            }

            for (Entity entity : EntityUtils.getNearbyEntities(point, 2.0D)) {
                Location at = entity.getLocation();
                if (entity != this.player && Math.abs(at.getX() - point.getX()) <= entity.getWidth() / 2 && Math.abs(at.getZ() - point.getZ()) <= entity.getWidth() / 2
                        && point.getY() >= at.getY() && point.getY() <= at.getY() + entity.getHeight()) {
                    this.target = entity;
                    return true;
                }
            }
            point.add(step);
        }
        return false;
    }

    public boolean isEntityHit() {
        return this.target != null;
    }

    public boolean isBlockHit() {
        return this.blockHit;
    }

    public Entity getTarget() {
        return this.target;
    }
}
