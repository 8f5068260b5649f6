package item.triggers;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomItem {
    public final int itemId;
    public final Settings settings = new Settings();
    /**
     * The item's actions by trigger, in the order config lists them.
     */
    final Map<ActionTrigger, List<ItemAction>> actions = new EnumMap<>(ActionTrigger.class);

    public CustomItem(int itemId) {
        this.itemId = itemId;
    }

    public boolean hasCooldown() {
        return this.settings.durations.containsKey("cooldown");
    }

    public long getCooldown() {
        return (Long) this.settings.durations.get("cooldown");
    }

    public static class Settings {
        /**
         * Durations in ms by name; "cooldown" where the item has one.
         */
        public final HashMap durations = new HashMap();
    }
}
