// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.permissions;

/** A permission node, known by its name. */
public class Permission {
    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
