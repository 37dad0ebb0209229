// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit.plugin;

/** A plug-in that a server has loaded. */
public interface Plugin {
}
