// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit;

/** A point in the one world. */
public class Location {
    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
