package item.triggers;

/**
 * The trigger that a TriggerCooldown record is stored under, and the one it is looked up by.
 */
public class TriggerKey {
    public final ActionTrigger recordName;
    public final ActionTrigger lookupName;

    public TriggerKey(ActionTrigger recordName, ActionTrigger lookupName) {
        this.recordName = recordName;
        this.lookupName = lookupName;
    }
}
