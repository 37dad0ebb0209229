// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.inventory;

public class HorseInventory {
    private ItemStack saddle;

    public void setSaddle(ItemStack saddle) {
        this.saddle = saddle;
    }

    public ItemStack getSaddle() {
        return saddle;
    }
}
