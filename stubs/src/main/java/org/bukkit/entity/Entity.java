// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Something in the world, which another entity can ride. */
public class Entity {
    private final World world;
    private final Location location;
    private Entity passenger;

    public Entity(World world, Location location) {
        this.world = world;
        this.location = location;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public boolean setPassenger(Entity passenger) {
        this.passenger = passenger;
        return true;
    }

    @Override
    public String toString() {
        return "passenger=" + passenger;
    }
}
