// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.permissions.Permission;

/** The server's registry of permission nodes, by name. */
public class PluginManager {
    private final Map<String, Permission> permissions = new LinkedHashMap<>();

    public void addPermission(Permission permission) {
        if (permissions.containsKey(permission.getName())) {
            throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
        }
        permissions.put(permission.getName(), permission);
    }

    public void removePermission(Permission permission) {
        permissions.remove(permission.getName());
    }

    public Set<String> getPermissionNames() {
        return permissions.keySet();
    }
}
