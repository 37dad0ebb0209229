/*
 * Sends colour-coded help listings to whoever typed a command. Each public menu passes a title and
 * its choices to list, which prints a gold and yellow title bar and then one line per choice,
 * numbered from 1. The main menu also adds two plain usage lines for /horse and /cat.
 */
package org.bitbucket.SOLVOZA.Tamed;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * The help menus shown for /tamed, /horse and /cat. The numbers match the ones Core's spawners
 * read.
 */
public class Menu {

    public void main(CommandSender sender, String[] args) {
        list(sender, "/tamed <1-7>", "Donkey", "Mule", "Wolf", "Cat menu", "Undead horse",
                "Skeleton horse", "Horse menu");
        sender.sendMessage(ChatColor.YELLOW + "/horse <colour> <style>" + ChatColor.GOLD
                + " - spawn a horse");
        sender.sendMessage(ChatColor.YELLOW + "/cat <type>" + ChatColor.GOLD + " - spawn a cat");
    }

    public void horse(CommandSender sender, String[] args) {
        sender.sendMessage(ChatColor.YELLOW + "/horse <colour> <style>");
        list(sender, "Colours:", "White", "Gray", "Black", "Dark brown", "Brown", "Chestnut",
                "Creamy", "Random");
        list(sender, "Styles:", "None", "White", "Whitefield", "Black dots", "White dots",
                "Random");
    }

    public void cat(CommandSender sender, String[] args) {
        list(sender, "/cat <type>", "Black cat", "Red cat", "Siamese", "Wild ocelot", "Random");
    }

    /** Sends the title, then each choice under its number, counting from 1. */
    private void list(CommandSender sender, String title, String... choices) {
        sender.sendMessage(ChatColor.GOLD + "----- " + ChatColor.YELLOW + title + ChatColor.GOLD
                + " -----");
        for (int i = 0; i < choices.length; i++) {
            // The parentheses make (i + 1) an addition before the join, so the third choice, i =
            // 2, prints as the red code, 3, then the gold code and " - Black". Without them the
            // text would read "21".
            sender.sendMessage(ChatColor.RED + "" + (i + 1) + ChatColor.GOLD + " - " + choices[i]);
        }
    }
}
