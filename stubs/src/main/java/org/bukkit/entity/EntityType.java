// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.entity;

public enum EntityType {
    HORSE, WOLF, OCELOT
}
