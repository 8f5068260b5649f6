// Stand-in.
package org.bukkit;
public enum Material {
    AIR, STONE(true), DIAMOND_SWORD, DIAMOND_HELMET, BOW, CROSSBOW, FISHING_ROD, WATER_BUCKET, BUCKET, APPLE;
    private final boolean solid;
    Material() { this(false); }
    Material(boolean solid) { this.solid = solid; }
    public boolean isSolid() { return solid; }
}
