// Stand-in.
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
public class JavaPlugin implements Plugin {
    private String name;
    private File dataFolder;
    /** Stand-in only: enables the plugin of plugin.yml, data in root/plugins/name. */
    public static JavaPlugin load(File root) throws ReflectiveOperationException {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.name = description.getString("name");
        plugin.dataFolder = new File(root, "plugins/" + plugin.name);
        plugin.onEnable();
        return plugin;
    }
    public void onEnable() { }
    public File getDataFolder() { return dataFolder; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public void saveResource(String resource, boolean replace) {
        File out = new File(dataFolder, resource);
        out.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/" + resource)) {
            // An existing file is skipped without Bukkit's warning, and a missing resource raises
            // no IllegalArgumentException as in Bukkit.
            if (replace || !out.exists()) Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
