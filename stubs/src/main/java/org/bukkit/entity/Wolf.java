// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.World;

public class Wolf extends Tameable {
    private boolean sitting;
    private DyeColor collarColor;

    public Wolf(World world, Location location) {
        super(world, location);
    }

    public void setSitting(boolean sitting) {
        this.sitting = sitting;
    }

    public void setCollarColor(DyeColor collarColor) {
        this.collarColor = collarColor;
    }

    @Override
    public String toString() {
        return "WOLF collar=" + collarColor + " sitting=" + sitting + " " + super.toString();
    }
}
