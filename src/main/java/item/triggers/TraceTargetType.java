/*
 * Chooses whether a ray trace stops at solid blocks as well as entities.
 */
package item.triggers;

public enum TraceTargetType {
    ENTITY,
    ENTITY_AND_BLOCK
}
