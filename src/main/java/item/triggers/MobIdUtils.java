package item.triggers;

import java.util.Locale;

import org.bukkit.entity.Entity;

public class MobIdUtils {
    /**
     * The entity type's name in lower case, as config lists it.
     */
    public static String getId(Entity entity) {
        return entity.getType().name().toLowerCase(Locale.ROOT);
    }
}
