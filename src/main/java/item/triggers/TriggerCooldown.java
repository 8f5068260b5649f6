/*
 * Holds a short-lived marker of a player's last trigger in the listener's cooldownRecords. record
 * replaces any earlier marker for that player with the item id, the trigger class, the
 * recordTrigger string of the key and the creation time. isCooldownActive is true only if that
 * single marker has the same item id, the exact same class, and a string from lookupTrigger equal
 * to the stored one, and is younger than 60 ms. Both paths go through
 * ItemEventListener.getInstance(), so a listener must have been constructed first.
 */
package item.triggers;

import org.bukkit.entity.Player;

public class TriggerCooldown {
    final Class triggerClass;
    final int itemId;
    final String triggerKey;
    /**
     * Time of creation in epoch milliseconds, compared with the current time in matchesKey.
     */
    final long createdAt;

    private TriggerCooldown(int itemId, Class triggerClass, String triggerKey) {
        this.itemId = itemId;
        this.triggerClass = triggerClass;
        this.triggerKey = triggerKey;
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * Only one record is kept per player; a second call overwrites the first, whatever item it was
     * for.
     */
    public static void record(Player player, int itemId, Class triggerClass, TriggerKey triggerKey) {
        ItemEventListener.getInstance()
                .cooldownRecords.put(player, new TriggerCooldown(
                    itemId, triggerClass, triggerKey.recordTrigger.asString())
                );
    }

    private static TriggerCooldown find(Player player) {
        return (TriggerCooldown) ItemEventListener.getInstance().cooldownRecords.get(player);
    }

    public static boolean isCooldownActive(Player player, CustomItem item, Class triggerClass, TriggerKey triggerKey) {
        TriggerCooldown cooldown = find(player);
        return cooldown != null
                && cooldown.matchesItem(item, triggerClass, triggerKey);
    }

    /**
     * The stored name comes from recordTrigger and is compared with lookupTrigger's, so both must
     * produce the same string to match.
     */
    private boolean matchesItem(CustomItem item, Class triggerClass, TriggerKey triggerKey) {
        return this.matchesKey(item.itemId, triggerClass, triggerKey.lookupTrigger.asString());
    }

    // A record only matches within 60 ms of being created
    private boolean matchesKey(int itemId, Class triggerClass, String triggerKey) {
        if (this.itemId != itemId) {
            return false;
        } else if (System.currentTimeMillis() - this.createdAt < 60L && this.triggerClass.equals(triggerClass)) {
            return triggerKey.equals(this.triggerKey);
        } else {
            return false;
        }
    }
}
