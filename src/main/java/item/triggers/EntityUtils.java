package item.triggers;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class EntityUtils {
    public static Collection<Entity> getNearbyEntities(Location location, double radius) {
        return location.getWorld().getNearbyEntities(location, radius, radius, radius);
    }

    /**
     * False when another plugin cancels the damage check that this fires.
     */
    public static boolean canDamage(Player player, Entity entity) {
        return EventUtils.check(new EntityDamageByEntityEvent(player, entity, DamageCause.ENTITY_ATTACK));
    }

    /**
     * The face of the player's horizontal look: yaw 0 is south, 90 west.
     */
    public static BlockFace getFace(Player player) {
        BlockFace[] faces = {BlockFace.SOUTH, BlockFace.WEST, BlockFace.NORTH, BlockFace.EAST};
        return faces[Math.round(player.getLocation().getYaw() / 90.0F) & 3];
    }
}
