// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** A mob that a player can tame and own: horse, wolf or ocelot. */
public abstract class Tameable extends Entity {
    private boolean adult;
    private boolean tamed;
    private boolean breed;
    private Player owner;

    protected Tameable(World world, Location location) {
        super(world, location);
    }

    public void setAdult() {
        adult = true;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public void setOwner(Player owner) {
        this.owner = owner;
    }

    public void setBreed(boolean breed) {
        this.breed = breed;
    }

    @Override
    public String toString() {
        return "tamed=" + tamed + " owner=" + owner + " adult=" + adult + " breed=" + breed + " "
                + super.toString();
    }
}
