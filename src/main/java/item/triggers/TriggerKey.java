package item.triggers;

/**
 * The trigger that a TriggerCooldown record is stored under, and the one it is looked up by.
 */
public class TriggerKey {
    public final ActionTrigger recordTrigger;
    public final ActionTrigger lookupTrigger;

    public TriggerKey(ActionTrigger recordTrigger, ActionTrigger lookupTrigger) {
        this.recordTrigger = recordTrigger;
        this.lookupTrigger = lookupTrigger;
    }
}
