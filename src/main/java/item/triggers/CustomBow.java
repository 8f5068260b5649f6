package item.triggers;

/**
 * An item whose material is BOW or CROSSBOW.
 */
public class CustomBow extends CustomItem {
    public CustomBow(int itemId) {
        super(itemId);
    }
}
