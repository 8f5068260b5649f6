/*
 * Enables the plugin: copies the bundled config and lang files into the data folder, loads both
 * into static fields, builds the items from the config's items section, and gives a new listener
 * one binding per trigger that routes that trigger's event class to its run method.
 */
package item;

import item.triggers.ActionBinding;
import item.triggers.ActionTrigger;
import item.triggers.ItemEventListener;
import item.triggers.ItemManager;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static YamlConfiguration config;
    public static YamlConfiguration lang;

    /**
     * Config and lang files already in the data folder are kept; enabling again replaces the
     * listener.
     */
    @Override
    public void onEnable() {
        this.saveResource("config.yml", false);
        this.saveResource("lang.yml", false);
        config = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "config.yml"));
        lang = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "lang.yml"));

        ItemEventListener listener = new ItemEventListener(this, new ItemManager(config.getConfigurationSection("items")));
        for (ActionTrigger trigger : ActionTrigger.values()) {
            listener.registerAction(new ActionBinding(trigger.eventClass, trigger::run));
        }
    }
}
