/*
 * Base for actions that carry an enabled flag fixed at construction.
 */
package item.triggers;

public abstract class FlaggedAction extends ItemAction {
    public final boolean enabled;

    public FlaggedAction(boolean enabled) {
        this.enabled = enabled;
    }
}
