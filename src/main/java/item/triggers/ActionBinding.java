/*
 * Pairs one event class with the handler that a listener runs for events of that class.
 */
package item.triggers;

public class ActionBinding {
    public final Class eventClass;
    public final TriggerHandler handler;

    public ActionBinding(Class eventClass, TriggerHandler handler) {
        this.eventClass = eventClass;
        this.handler = handler;
    }
}
