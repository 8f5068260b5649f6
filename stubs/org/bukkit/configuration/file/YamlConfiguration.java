// Stand-in.
package org.bukkit.configuration.file;
import java.io.*;
import java.util.Map;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;
public class YamlConfiguration extends ConfigurationSection {
    private YamlConfiguration(Map<?, ?> map) { super(map == null ? Map.of() : map); }
    public static YamlConfiguration loadConfiguration(Reader reader) { return new YamlConfiguration(new Yaml().load(reader)); }
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new FileReader(file)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            // Throws, where Bukkit logs the error and returns an empty configuration.
            throw new UncheckedIOException(e);
        }
    }
}
