// Stand-in.
package org.bukkit.configuration;
import java.util.*;
public class ConfigurationSection {
    private final Map<?, ?> map;
    public ConfigurationSection(Map<?, ?> map) { this.map = map; }
    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> m ? m.get(key) : null;
        }
        return value;
    }
    public boolean contains(String path) { return get(path) != null; }
    public String getString(String path) { Object v = get(path); return v == null ? null : v.toString(); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
    public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }
    public long getLong(String path) { return (long) getDouble(path); }
    public int getInt(String path) { return (int) getDouble(path); }
    public List<String> getStringList(String path) { return get(path) instanceof List<?> l ? l.stream().map(String::valueOf).toList() : List.of(); }
    /**
     * Ignores deep and gives only top-level keys, unlike Bukkit, which with deep true also lists
     * nested paths.
     */
    public Set<String> getKeys(boolean deep) { return new LinkedHashSet<>(map.keySet().stream().map(String::valueOf).toList()); }
    public ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> m ? new ConfigurationSection(m) : null;
    }
}
