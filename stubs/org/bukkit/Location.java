// Stand-in.
package org.bukkit;
import org.bukkit.block.Block;
import org.bukkit.util.Vector;
public class Location {
    private final World world;
    private double x, y, z;
    private final float yaw, pitch;
    public Location(World world, double x, double y, double z) { this(world, x, y, z, 0, 0); }
    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }
    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public float getYaw() { return yaw; }
    public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    /**
     * Ignores the worlds, unlike Bukkit, which throws IllegalArgumentException for locations in
     * different worlds.
     */
    public double distance(Location o) { return Math.sqrt(Math.pow(x - o.x, 2) + Math.pow(y - o.y, 2) + Math.pow(z - o.z, 2)); }
    /** Yaw 0 looks south (+z), 90 west; pitch 90 looks down. */
    public Vector getDirection() {
        double a = Math.toRadians(yaw), b = Math.toRadians(pitch);
        return new Vector(-Math.cos(b) * Math.sin(a), -Math.sin(b), Math.cos(b) * Math.cos(a));
    }
    public Location add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
    @Override
    public Location clone() { return new Location(world, x, y, z, yaw, pitch); }
}
