// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** An ocelot, which taming turns into a cat of one type. */
public class Ocelot extends Tameable {

    public enum Type {
        WILD_OCELOT, BLACK_CAT, RED_CAT, SIAMESE_CAT
    }

    private boolean sitting;
    private Type catType = Type.WILD_OCELOT;

    public Ocelot(World world, Location location) {
        super(world, location);
    }

    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }

    public void setCatType(Type catType) {
        this.catType = catType;
    }

    @Override
    public String toString() {
        return "OCELOT catType=" + catType + " sitting=" + sitting + " " + super.toString();
    }
}
