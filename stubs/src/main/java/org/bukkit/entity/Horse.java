// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.HorseInventory;

/** A horse of any variant; it keeps every value set on it. */
public class Horse extends Tameable {

    public enum Color {
        WHITE, GRAY, BLACK, DARK_BROWN, BROWN, CHESTNUT, CREAMY
    }

    public enum Style {
        NONE, WHITE, WHITEFIELD, BLACK_DOTS, WHITE_DOTS
    }

    public enum Variant {
        HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE
    }

    private final HorseInventory inventory = new HorseInventory();
    private Variant variant = Variant.HORSE;
    private Color color = Color.BROWN;
    private Style style = Style.NONE;
    private boolean carryingChest;
    private double maxHealth = 20;
    private double health = 20;
    private double jumpStrength = 0.7;

    public Horse(World world, Location location) {
        super(world, location);
    }

    public void setVariant(Variant variant) {
        this.variant = variant;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setCarryingChest(boolean carryingChest) {
        this.carryingChest = carryingChest;
    }

    /**
     * Bukkit rejects a max of zero or less and lowers any current health above the new max. This
     * stub only stores the value, so health set earlier can exceed it.
     */
    public void setMaxHealth(double maxHealth) {
        this.maxHealth = maxHealth;
    }

    /** Health must lie between 0 and the current max health. */
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
        }
        this.health = health;
    }

    public void setJumpStrength(double jumpStrength) {
        this.jumpStrength = jumpStrength;
    }

    public HorseInventory getInventory() {
        return inventory;
    }

    @Override
    public String toString() {
        return "HORSE variant=" + variant + " color=" + color + " style=" + style + " " + super.toString()
                + " saddle=" + inventory.getSaddle() + " chest=" + carryingChest + " maxHealth=" + maxHealth
                + " health=" + health + " jumpStrength=" + jumpStrength;
    }
}
