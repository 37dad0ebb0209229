// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

/** A player holding a fixed set of permission nodes; messages go to the player's chat. */
public class Player extends Entity implements CommandSender {
    private final String name;
    private final Set<String> nodes;
    private final CommandSender chat;

    public Player(String name, World world, Location location, Set<String> nodes, CommandSender chat) {
        super(world, location);
        this.name = name;
        this.nodes = nodes;
        this.chat = chat;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(Permission permission) {
        return nodes.contains(permission.getName());
    }

    @Override
    public void sendMessage(String message) {
        chat.sendMessage(message);
    }

    @Override
    public String toString() {
        return name;
    }
}
