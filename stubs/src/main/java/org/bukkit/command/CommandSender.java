// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.command;

/** Whoever typed a command: a player or the server console. */
public interface CommandSender {
    void sendMessage(String message);
}
