// Stand-in of the Bukkit API, not the real one: only the members this project calls.
package org.bukkit;

/** A chat colour; it prints as its colour code, the section sign and one character. */
public enum ChatColor {
    DARK_RED('4'), GOLD('6'), RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
