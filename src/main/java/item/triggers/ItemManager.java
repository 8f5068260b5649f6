/*
 * Turns the config's items section into CustomItem objects keyed by id, and maps a stack back to
 * its item through that id. The constructor stores itself in a static field, so getInstance
 * returns the manager built most recently. Each item is a CustomBow when its material is BOW or
 * CROSSBOW, may carry a cooldown in ms, and gets an ordered action list for each trigger named
 * under events.
 */
package item.triggers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A stack is the item whose id is the stack's custom model data.
 */
public class ItemManager {
    private static ItemManager instance;

    public static ItemManager getInstance() {
        return instance;
    }

    public final StatManager statManager = new StatManager();
    /**
     * A later item with the same id replaces an earlier one.
     */
    final Map<Integer, CustomItem> items = new HashMap<>();

    public ItemManager(ConfigurationSection config) {
        instance = this;
        for (String name : config.getKeys(false)) {
            ConfigurationSection section = config.getConfigurationSection(name);
            Material material = Material.valueOf(section.getString("material"));
            int id = section.getInt("id");
            CustomItem item = material == Material.BOW || material == Material.CROSSBOW ? new CustomBow(id) : new CustomItem(id);
            if (section.contains("cooldown")) {
                // Stored boxed as a Long, the type that getCooldown casts back to.
                item.settings.durations.put("cooldown", section.getLong("cooldown"));
            }

            ConfigurationSection events = section.getConfigurationSection("events");
            for (String trigger : events.getKeys(false)) {
                ConfigurationSection actions = events.getConfigurationSection(trigger);
                ArrayList<ItemAction> list = new ArrayList<>();
                for (String action : actions.getKeys(false)) {
                    // cancel_event: false adds nothing; any other key becomes an action whatever
                    // its value, e.g. cancel_event: true gives a CancelEventAction.
                    if (!action.equals("cancel_event") || actions.getBoolean(action)) {
                        list.add(createAction(action, actions));
                    }
                }
                // Trigger keys are enum names in lower case, e.g. item_consume becomes
                // ITEM_CONSUME; an unknown key throws out of the constructor.
                item.actions.put(ActionTrigger.valueOf(trigger.toUpperCase()), list);
            }
            this.items.put(id, item);
        }
    }

    /**
     * Simple actions read their value from the key itself, e.g. damage: 2; range_damage,
     * area_effect and decrement_stat read sub-keys such as range_damage.damage. Numbers are
     * narrowed to float or int, and an unknown name throws.
     */
    private static ItemAction createAction(String name, ConfigurationSection section) {
        return switch (name) {
            case "damage" -> new DamageAction((float) section.getDouble(name));
            case "durability" -> new DurabilityAction(section.getInt(name));
            case "consume_item" -> new ConsumeItemAction(section.getInt(name));
            case "cancel_event" -> new CancelEventAction();
            case "decrement_stat" -> new DecrementStatAction(section.getString(name + ".stat"), (float) section.getDouble(name + ".amount"));
            case "range_damage" -> new RangeDamageAction((float) section.getDouble(name + ".damage"), section.getInt(name + ".range"));
            case "area_effect" -> new AreaEffectAction((float) section.getDouble(name + ".damage"), section.getInt(name + ".range"), section.getStringList(name + ".entities"));
            default -> throw new IllegalArgumentException("Unknown action " + name);
        };
    }

    public CustomItem getById(int id) {
        return this.items.get(id);
    }

    public CustomItem getCustomItem(ItemStack stack) {
        // Null for no stack, air or no custom model data; otherwise model data 7 finds the item
        // with id 7, or null if no item has that id.
        if (stack == null || stack.getType() == Material.AIR || !stack.getItemMeta().hasCustomModelData()) {
            return null;
        }
        return this.items.get(stack.getItemMeta().getCustomModelData());
    }

    /**
     * The stack of that material in the main hand, else in the off hand, else null.
     */
    public ItemStack findStack(Player player, Material material) {
        if (player.getInventory().getItemInMainHand().getType() == material) {
            return player.getInventory().getItemInMainHand();
        }
        return player.getInventory().getItemInOffHand().getType() == material ? player.getInventory().getItemInOffHand() : null;
    }
}
