// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.command;

/** A command that a plug-in's plugin.yml lists. */
public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
