/*
 * Keeps float stats per player UUID in nested maps; reads never create entries, and a player's
 * first write creates that player's map.
 */
package item.triggers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Players' float stats, kept in memory.
 */
public class StatManager {
    final Map<UUID, Map<String, Float>> stats = new HashMap<>();

    /**
     * An unknown player or stat gives defaultValue.
     */
    public float getStat(Player player, String name, float defaultValue) {
        return this.stats.getOrDefault(player.getUniqueId(), Map.of()).getOrDefault(name, defaultValue);
    }

    public void setStat(Player player, String name, float value) {
        this.stats.computeIfAbsent(player.getUniqueId(), (uuid) -> new HashMap<>()).put(name, value);
    }
}
