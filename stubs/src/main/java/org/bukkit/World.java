// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Wolf;

/** The world; it keeps every entity spawned in it. */
public class World {
    private final List<Entity> entities = new ArrayList<>();

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = switch (type) {
            case HORSE -> new Horse(this, location);
            case WOLF -> new Wolf(this, location);
            case OCELOT -> new Ocelot(this, location);
        };
        entities.add(entity);
        return entity;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
