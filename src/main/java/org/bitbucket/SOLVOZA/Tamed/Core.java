/*
 * Spawns tamed animals owned by the player at the player's own location, in answer to the /tamed,
 * /horse and /cat commands. onCommand checks that the sender is a player, checks permissions, and
 * sends bare or wrong-length commands to Menu pages; well-formed ones go to one spawner method per
 * animal kind. Each spawner builds the animal and then, unless the player holds a bypass node,
 * puts the player's name in a cooldown list and schedules a task to remove it later. The three
 * lists are shared between onCommand and the spawners. Jump strength, health and cooldown lengths
 * come from the plugin config, which onEnable writes out on first run.
 */
package org.bitbucket.SOLVOZA.Tamed;

import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Horse.Color;
import org.bukkit.entity.Horse.Style;
import org.bukkit.entity.Horse.Variant;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Ocelot.Type;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.inventory.HorseInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server creates this class as the plugin's main class and calls onEnable, onDisable and
 * onCommand on its main thread.
 */
public class Core extends JavaPlugin {

    public final Logger logger = Logger.getLogger("Minecraft");
    public static Core plugin;

    /**
     * Names of players who may not spawn a cat right now. catSpawner adds a name and its scheduled
     * task removes it. The list lives only in memory, so it is empty again whenever a new plugin
     * instance starts.
     */
    ArrayList<String> catCooldown = new ArrayList<String>();
    /**
     * Names of players who may not spawn a wolf right now; only wolfSpawner adds to it and only
     * its scheduled task removes from it.
     */
    ArrayList<String> wolfCooldown = new ArrayList<String>();
    /**
     * One list shared by the horse, donkey, mule, skeleton and undead spawners, so spawning any of
     * them blocks all five until the task removes the name.
     */
    ArrayList<String> horseCooldown = new ArrayList<String>();

    @Override
    public void onEnable() {
        // Registers all eleven permission nodes. PluginManager.addPermission refuses a node that
        // is already registered, which is why onDisable removes the same eleven.
        PluginManager pm = getServer().getPluginManager();
        pm.addPermission(new Permissions().All);
        pm.addPermission(new Permissions().HCD);
        pm.addPermission(new Permissions().Horse);
        pm.addPermission(new Permissions().SHorse);
        pm.addPermission(new Permissions().ZHorse);
        pm.addPermission(new Permissions().Mule);
        pm.addPermission(new Permissions().Donkey);
        pm.addPermission(new Permissions().Wolf);
        pm.addPermission(new Permissions().WCD);
        pm.addPermission(new Permissions().Cat);
        pm.addPermission(new Permissions().CCD);

        // Copies the bundled config.yml into the data folder only when none exists there, so
        // edited values survive restarts. The spawners later read horse.*, cat.* and wolf.* keys
        // through getConfig.
        saveDefaultConfig();

    }

    @Override
    public void onDisable() {
        // Unregisters the same eleven nodes added in onEnable, so a later enable can add them
        // again.
        PluginManager pm = getServer().getPluginManager();
        pm.removePermission(new Permissions().All);
        pm.removePermission(new Permissions().HCD);
        pm.removePermission(new Permissions().Horse);
        pm.removePermission(new Permissions().SHorse);
        pm.removePermission(new Permissions().ZHorse);
        pm.removePermission(new Permissions().Mule);
        pm.removePermission(new Permissions().Donkey);
        pm.removePermission(new Permissions().Wolf);
        pm.removePermission(new Permissions().WCD);
        pm.removePermission(new Permissions().Cat);
        pm.removePermission(new Permissions().CCD);
    }

    /**
     * Sends each command to a menu or a spawner. It always returns true, so Bukkit never prints
     * the command's usage text, even when the label matches none of the three handled here.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String commandLabel, String[] args) {

        // Every branch below, including each spawner, casts the sender to Player, so console and
        // command-block senders are stopped here.
        if (sender instanceof Player) {

            Player player = (Player) sender;

            // commandLabel is the alias as typed, compared without regard to case.
            if (commandLabel.equalsIgnoreCase("tamed")) {

                // Holding any one of the eleven nodes opens /tamed. Each spawner reached from here
                // then checks the single node for its own animal.
                if (!player.hasPermission(new Permissions().All)
                        && !player.hasPermission(new Permissions().HCD)
                        && !player.hasPermission(new Permissions().Horse)
                        && !player.hasPermission(new Permissions().SHorse)
                        && !player.hasPermission(new Permissions().ZHorse)
                        && !player.hasPermission(new Permissions().Mule)
                        && !player.hasPermission(new Permissions().Donkey)
                        && !player.hasPermission(new Permissions().Wolf)
                        && !player.hasPermission(new Permissions().WCD)
                        && !player.hasPermission(new Permissions().Cat)
                        && !player.hasPermission(new Permissions().CCD)) {

                    player.sendMessage(ChatColor.GOLD
                            + "You do not have permissions to spawn a tamed mob!");

                } else {

                    // With no arguments, and also with two or more (see the final else), the
                    // player gets the main menu page.
                    if (args.length == 0) {

                        new Menu().main(sender, args);

                    } else if (args.length == 1) {

                        String s = args[0];

                        // Only the exact strings "1" to "7" pass, so the parseInt below cannot
                        // throw. Input such as "01" or " 3" falls to the error message instead.
                        if (s.equalsIgnoreCase("1") || s.equalsIgnoreCase("2")
                                || s.equalsIgnoreCase("3")
                                || s.equalsIgnoreCase("4")
                                || s.equalsIgnoreCase("5")
                                || s.equalsIgnoreCase("6")
                                || s.equalsIgnoreCase("7")) {

                            int i = Integer.parseInt(s);

                            // Choices 4 and 7 open Menu pages instead of spawning. catSpawner and
                            // horseSpawner would read this same args array as colour and style
                            // numbers.
                            if (i == 1) {
                                // Donkey
                                donkeySpawner(sender, args);

                            } else if (i == 2) {
                                // Mule
                                muleSpawner(sender, args);

                            } else if (i == 3) {
                                // Wolf
                                wolfSpawner(sender, args);

                            } else if (i == 4) {
                                // Cat
                                new Menu().cat(sender, args);

                            } else if (i == 5) {
                                // Undead
                                undeadSpawner(sender, args);
                            } else if (i == 6) {
                                // Skeleton
                                skeletonSpawner(sender, args);
                            } else if (i == 7) {
                                // Horse
                                new Menu().horse(sender, args);
                            }

                        } else {

                            // Echoes the rejected argument back between quotes.
                            player.sendMessage(ChatColor.DARK_RED + "\""
                                    + ChatColor.RED + s + ChatColor.DARK_RED
                                    + "\"" + " is not a valid mob choice!");

                        }
                    } else {

                        new Menu().main(sender, args);

                    }

                }
            } else if (commandLabel.equalsIgnoreCase("horse")) {

                // /horse is open to holders of All, HCD or Horse. horseSpawner does no permission
                // check of its own, so this is the only gate for plain horses.
                if (!player.hasPermission(new Permissions().All)
                        && !player.hasPermission(new Permissions().HCD)
                        && !player.hasPermission(new Permissions().Horse)) {

                    player.sendMessage(ChatColor.GOLD
                            + "You do not have permissions to spawn a horse!");

                } else {

                    // Zero, one, or three or more arguments show the horse menu. Only exactly two,
                    // colour and style, reach horseSpawner.
                    if (args.length == 0 || args.length == 1) {

                        new Menu().horse(sender, args);

                    } else if (args.length == 2) {

                        // horseSpawner does not look at horseCooldown itself, so this check is
                        // what enforces the horse cooldown for /horse.
                        if (horseCooldown.contains(player.getName())) {
                            player.sendMessage(ChatColor.RED
                                    + "You cannot spawn a horse! You are on cooldown!");
                        } else {

                            horseSpawner(sender, args);

                        }
                    } else {
                        new Menu().horse(sender, args);
                    }
                }
            } else if (commandLabel.equalsIgnoreCase("cat")) {

                // The /cat gate also admits CCD holders. catSpawner then applies its own narrower
                // All-or-Cat check and checks the cooldown again.
                if (!player.hasPermission(new Permissions().All)
                        && !player.hasPermission(new Permissions().CCD)
                        && !player.hasPermission(new Permissions().Cat)) {

                    player.sendMessage(ChatColor.GOLD
                            + "You do not have permissions to spawn a cat!");

                } else {

                    // No argument, or more than one, shows the cat menu. Exactly one argument is
                    // taken as the cat type number.
                    if (args.length == 0) {

                        new Menu().cat(sender, args);

                    } else if (args.length == 1) {

                        if (catCooldown.contains(player.getName())) {

                            player.sendMessage(ChatColor.RED
                                    + "You cannot spawn a cat! You are on cooldown!");

                        } else {

                            catSpawner(sender, args);

                        }
                    } else {
                        new Menu().cat(sender, args);
                    }
                }
            }
        } else {
            // Reached for any non-player sender, whichever of the labels was used.
            sender.sendMessage(ChatColor.RED + "You must be a player to use "
                    + "tamed!");
        }
        return true;
    }

    /**
     * Expects args[0] as a colour number 1 to 8 and args[1] as a style number 1 to 6; onCommand
     * only calls it with exactly two arguments. Out-of-range input is reported to the player and
     * replaced by 1, and the horse is still spawned.
     */
    public void horseSpawner(CommandSender sender, String[] args) {
        Player player = (Player) sender;

        int color = 0;
        int style = 0;

        // Only the literal strings "1" to "8" pass, so parseInt below cannot throw.
        if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("2")
                || args[0].equalsIgnoreCase("3")
                || args[0].equalsIgnoreCase("4")
                || args[0].equalsIgnoreCase("5")
                || args[0].equalsIgnoreCase("6")
                || args[0].equalsIgnoreCase("7")
                || args[0].equalsIgnoreCase("8")) {

            color = Integer.parseInt(args[0]);
        } else {
            player.sendMessage(ChatColor.RED + args[0] + ChatColor.YELLOW
                    + " is not a valid color number!");
            // Fallback 1 maps to Color.WHITE in the colour chain below.
            color = 1;
        }

        // Same literal-string check for the style, limited to "1" to "6".
        if (args[1].equalsIgnoreCase("1") || args[1].equalsIgnoreCase("2")
                || args[1].equalsIgnoreCase("3")
                || args[1].equalsIgnoreCase("4")
                || args[1].equalsIgnoreCase("5")
                || args[1].equalsIgnoreCase("6")) {
            style = Integer.parseInt(args[1]);

        } else {
            player.sendMessage(ChatColor.RED + args[1] + ChatColor.YELLOW
                    + " is not a valid variant number!");
            // Fallback 1 maps to Style.NONE in the style chain below.
            style = 1;
        }

        Location loc = player.getLocation();
        // The horse appears at the player's exact location, and setPassenger below mounts the
        // player on it straight away.
        Entity entity = player.getWorld().spawnEntity(loc, EntityType.HORSE);
        Horse horse = (Horse) entity;
        horse.setAdult();
        horse.setOwner(player);
        horse.setTamed(true);
        // The configured value is halved before use; for example, jumpPower 2.0 gives a jump
        // strength of 1.0.
        horse.setJumpStrength(getConfig().getDouble("horse.jumpPower") / 2);
        // Max health must be raised before current health. Bukkit's setHealth rejects a value
        // above the current maximum, so swapping these two lines would throw whenever the config
        // value exceeds the default maximum.
        horse.setMaxHealth(getConfig().getDouble("horse.maxHealth")); // Max health
        horse.setHealth(getConfig().getDouble("horse.maxHealth")); // Max health
        horse.setBreed(true);
        horse.setPassenger(player);

        HorseInventory hInv = horse.getInventory();
        // Gives the horse a saddle so the mounted player can steer it.
        hInv.setSaddle(new ItemStack(Material.SADDLE));

        // The second argument selects the coat style; the horse's variant is left as spawned.
        if (style == 1) {
            horse.setStyle(Style.NONE);
        } else if (style == 2) {
            horse.setStyle(Style.WHITE);
        } else if (style == 3) {
            horse.setStyle(Style.WHITEFIELD);
        } else if (style == 4) {
            horse.setStyle(Style.BLACK_DOTS);
        } else if (style == 5) {
            horse.setStyle(Style.WHITE_DOTS);
        } else if (style == 6) {
            // nextInt(5) returns 0 to 4, so i is 1 to 5 and each of the five styles is equally
            // likely.
            Random rndGen = new Random();
            int i = rndGen.nextInt(5) + 1;
            if (i == 1) {
                horse.setStyle(Style.NONE);
            } else if (i == 2) {
                horse.setStyle(Style.WHITE);
            } else if (i == 3) {
                horse.setStyle(Style.WHITEFIELD);
            } else if (i == 4) {
                horse.setStyle(Style.BLACK_DOTS);
            } else if (i == 5) {
                horse.setStyle(Style.WHITE_DOTS);
            }
        }

        // Colours 1 to 7 map to fixed coats in this order; 8 picks one of the seven at random.
        if (color == 1) {
            horse.setColor(Color.WHITE);

        } else if (color == 2) {
            horse.setColor(Color.GRAY);

        } else if (color == 3) {
            horse.setColor(Color.BLACK);

        } else if (color == 4) {
            horse.setColor(Color.DARK_BROWN);

        } else if (color == 5) {
            horse.setColor(Color.BROWN);

        } else if (color == 6) {
            horse.setColor(Color.CHESTNUT);

        } else if (color == 7) {
            horse.setColor(Color.CREAMY);

        } else if (color == 8) {

            Random rndGen = new Random();
            // nextInt(7) plus one gives 1 to 7, covering every fixed colour above with equal
            // chance.
            int i = rndGen.nextInt(7) + 1;
            if (i == 1) {
                horse.setColor(Color.WHITE);

            } else if (i == 2) {
                horse.setColor(Color.GRAY);

            } else if (i == 3) {
                horse.setColor(Color.BLACK);

            } else if (i == 4) {
                horse.setColor(Color.DARK_BROWN);

            } else if (i == 5) {
                horse.setColor(Color.BROWN);

            } else if (i == 6) {
                horse.setColor(Color.CHESTNUT);

            } else if (i == 7) {
                horse.setColor(Color.CREAMY);

            }

        }
        // Holders of All or HCD skip the cooldown entirely; for everyone else the spawn has
        // already happened before the cooldown starts.
        if (!player.hasPermission(new Permissions().All)
                && !player.hasPermission(new Permissions().HCD)) {

            // Both keys come from the horse section of the config, shared with the donkey, mule,
            // skeleton and undead spawners.
            boolean cooldownHours = getConfig().getBoolean("horse.cooldownHours");
            int cooldownDelay = getConfig().getInt("horse.cooldownDelay");
            long delay = 0l;
            String unit = "";

            if (cooldownHours) {
                // The delay is in server ticks at 20 per second. For example, cooldownDelay 2 with
                // hours on gives 20 × 60 × 60 × 2 = 144000 ticks.
                delay = 20 * 60 * 60 * cooldownDelay;
                unit = " Hours";
            } else if (!cooldownHours) {
                // In minutes, for example, cooldownDelay 5 gives 20 × 60 × 5 = 6000 ticks, about
                // five minutes.
                delay = 20 * 60 * cooldownDelay;
                unit = " Minutes";
            }

            // The message shows the configured number and unit, not the tick count.
            player.sendMessage(ChatColor.YELLOW + "You are now on cooldown for "
                    + ChatColor.RED + cooldownDelay + unit + ChatColor.YELLOW
                    + "!");

            // The name goes into the list before the task is scheduled. Both the command and the
            // sync task run on the server's main thread, so the list is not touched from two
            // threads at once.
            horseCooldown.add(player.getName());
            getServer().getScheduler().scheduleSyncDelayedTask(this,
                    new Runnable() {
                        @Override
                        public void run() {
                            // ArrayList.remove(Object) drops only the first matching name, ending
                            // this player's horse-family cooldown.
                            horseCooldown.remove(player.getName());
                        }
                    }, delay);

        }
    }

    /**
     * Spawns a tamed cat whose type comes from args[0], 1 to 5; onCommand calls it only with
     * exactly one argument. It repeats the permission and cooldown checks, so it works the same if
     * called from elsewhere.
     */
    public void catSpawner(CommandSender sender, String[] args) {
        Player player = (Player) sender;

        // Narrower than the /cat gate: CCD alone does not allow spawning here.
        if (!player.hasPermission(new Permissions().All)
                && !player.hasPermission(new Permissions().Cat)) {

            player.sendMessage(ChatColor.RED
                    + "You do not have permission to spawn a cat!");

        } else if (catCooldown.contains(player.getName())) {

            player.sendMessage(ChatColor.RED
                    + "You cannot spawn a cat! You are on cooldown!");

        } else {

            int type = 0;

            // Any string other than "1" to "5" is reported and treated as 1, a black cat, and a
            // cat is still spawned.
            if (!args[0].equalsIgnoreCase("1")
                    && !args[0].equalsIgnoreCase("2")
                    && !args[0].equalsIgnoreCase("3")
                    && !args[0].equalsIgnoreCase("4")
                    && !args[0].equalsIgnoreCase("5")) {

                player.sendMessage(ChatColor.RED + args[0] + ChatColor.YELLOW
                        + " is not a valid color number!");
                type = 1;
            } else {
                type = Integer.parseInt(args[0]);
            }

            Location loc = player.getLocation();
            Entity entity = player
                    .getWorld()
                    .spawnEntity(loc, EntityType.OCELOT);

            // The spawned ocelot is made adult, owned, tamed and sitting, so it stays where it
            // appears instead of following the player.
            Ocelot cat = (Ocelot) entity;
            cat.setAdult();
            cat.setOwner(player);
            cat.setTamed(true);
            cat.setBreed(true);
            cat.setSitting(true);

            if (type == 1) {

                cat.setCatType(Type.BLACK_CAT);

            } else if (type == 2) {

                cat.setCatType(Type.RED_CAT);

            } else if (type == 3) {

                cat.setCatType(Type.SIAMESE_CAT);

            } else if (type == 4) {

                cat.setCatType(Type.WILD_OCELOT);

            } else if (type == 5) {

                // nextInt(4) plus one gives 1 to 4, so each of the four fixed types is equally
                // likely.
                Random rndGen = new Random();
                int i = rndGen.nextInt(4) + 1;

                if (i == 1) {

                    cat.setCatType(Type.BLACK_CAT);

                } else if (i == 2) {

                    cat.setCatType(Type.RED_CAT);

                } else if (i == 3) {

                    cat.setCatType(Type.SIAMESE_CAT);

                } else if (i == 4) {

                    cat.setCatType(Type.WILD_OCELOT);

                }
            }
            // Holders of All or CCD skip the cat cooldown.
            if (!player.hasPermission(new Permissions().All)
                    && !player.hasPermission(new Permissions().CCD)) {

                // Reads the cat section of the config; ticks are worked out the same way as for
                // horses, 20 per second.
                boolean cooldownHours = getConfig().getBoolean("cat.cooldownHours");
                int cooldownDelay = getConfig().getInt("cat.cooldownDelay");
                long delay = 0l;
                String unit = "";

                if (cooldownHours) {
                    delay = 20 * 60 * 60 * cooldownDelay;
                    unit = " Hours";
                } else if (!cooldownHours) {
                    delay = 20 * 60 * cooldownDelay;
                    unit = " Minutes";
                }

                player.sendMessage(ChatColor.YELLOW
                        + "You are now on cooldown for " + ChatColor.RED
                        + cooldownDelay + unit + ChatColor.YELLOW + "!");

                // Blocks further cat spawns until the scheduled task removes this name.
                catCooldown.add(player.getName());
                getServer().getScheduler().scheduleSyncDelayedTask(this,
                        new Runnable() {
                            @Override
                            public void run() {
                                catCooldown.remove(player.getName());
                            }
                        }, delay);

            }
        }
    }

    /**
     * Takes no arguments into account. It spawns a horse entity set to the donkey variant, with a
     * chest and a saddle, and uses the shared horse cooldown and horse.* config values.
     */
    public void donkeySpawner(CommandSender sender, String[] args) {

        Player player = (Player) sender;

        if (!player.hasPermission(new Permissions().All)
                && !player.hasPermission(new Permissions().Donkey)) {

            // Only All or the Donkey node allows this; the broader /tamed gate is not enough.
            player.sendMessage(ChatColor.RED
                    + "You do not have permission to spawn a donkey!");

        } else if (horseCooldown.contains(player.getName())) {
            player.sendMessage(ChatColor.RED
                    + "You cannot spawn a donkey! You are on cooldown!");
        } else {

            Location loc = player.getLocation();
            Entity entity = player
                    .getWorld()
                    .spawnEntity(loc, EntityType.HORSE);

            Horse donkey = (Horse) entity;
            donkey.setAdult();
            donkey.setOwner(player);
            // The variant is set on a HORSE entity; the separate donkey entity type is not used
            // here.
            donkey.setVariant(Variant.DONKEY);
            donkey.setCarryingChest(true);
            donkey.setTamed(true);
            // Jump strength and health follow the same horse.* keys and the same halving and
            // max-first order as horseSpawner.
            donkey.setJumpStrength(getConfig().getDouble("horse.jumpPower") / 2);
            donkey.setMaxHealth(getConfig().getDouble("horse.maxHealth")); // Max health
            donkey.setHealth(getConfig().getDouble("horse.maxHealth")); // Max health
            donkey.setBreed(true);
            donkey.setPassenger(player);

            HorseInventory hInv = donkey.getInventory();
            hInv.setSaddle(new ItemStack(Material.SADDLE));

            // HCD is the bypass for the whole horse family, donkeys included.
            if (!player.hasPermission(new Permissions().All)
                    && !player.hasPermission(new Permissions().HCD)) {

                boolean cooldownHours = getConfig().getBoolean("horse.cooldownHours");
                int cooldownDelay = getConfig().getInt("horse.cooldownDelay");
                long delay = 0l;
                String unit = "";

                if (cooldownHours) {
                    delay = 20 * 60 * 60 * cooldownDelay;
                    unit = " Hours";
                } else if (!cooldownHours) {
                    delay = 20 * 60 * cooldownDelay;
                    unit = " Minutes";
                }

                player.sendMessage(ChatColor.YELLOW
                        + "You are now on cooldown for " + ChatColor.RED
                        + cooldownDelay + unit + ChatColor.YELLOW + "!");

                // Adds the name to the shared horse list, so plain horses, mules, skeleton and
                // undead horses are also blocked until the task runs.
                horseCooldown.add(player.getName());
                getServer().getScheduler().scheduleSyncDelayedTask(this,
                        new Runnable() {
                            @Override
                            public void run() {
                                horseCooldown.remove(player.getName());
                            }
                        }, delay);

            }
        }
    }

    /**
     * Same steps as donkeySpawner, differing only in the Mule permission node and Variant.MULE.
     * Any change to one likely belongs in the other too.
     */
    public void muleSpawner(CommandSender sender, String[] args) {

        Player player = (Player) sender;

        if (!player.hasPermission(new Permissions().All)
                && !player.hasPermission(new Permissions().Mule)) {

            player.sendMessage(ChatColor.RED
                    + "You do not have permission to spawn a mule!");

        } else if (horseCooldown.contains(player.getName())) {
            player.sendMessage(ChatColor.RED
                    + "You cannot spawn a mule! You are on cooldown!");
        } else {

            Location loc = player.getLocation();
            Entity entity = player
                    .getWorld()
                    .spawnEntity(loc, EntityType.HORSE);

            Horse mule = (Horse) entity;
            mule.setAdult();
            mule.setOwner(player);
            // Mule variant with a chest; the saddle is added below just as for the donkey.
            mule.setVariant(Variant.MULE);
            mule.setCarryingChest(true);
            mule.setTamed(true);
            mule.setJumpStrength(getConfig().getDouble("horse.jumpPower") / 2);
            mule.setMaxHealth(getConfig().getDouble("horse.maxHealth")); // Max health
            mule.setHealth(getConfig().getDouble("horse.maxHealth")); // Max health
            mule.setBreed(true);
            mule.setPassenger(player);

            HorseInventory hInv = mule.getInventory();
            hInv.setSaddle(new ItemStack(Material.SADDLE));

            if (!player.hasPermission(new Permissions().All)
                    && !player.hasPermission(new Permissions().HCD)) {

                boolean cooldownHours = getConfig().getBoolean("horse.cooldownHours");
                int cooldownDelay = getConfig().getInt("horse.cooldownDelay");
                long delay = 0l;
                String unit = "";

                if (cooldownHours) {
                    delay = 20 * 60 * 60 * cooldownDelay;
                    unit = " Hours";
                } else if (!cooldownHours) {
                    delay = 20 * 60 * cooldownDelay;
                    unit = " Minutes";
                }

                player.sendMessage(ChatColor.YELLOW
                        + "You are now on cooldown for " + ChatColor.RED
                        + cooldownDelay + unit + ChatColor.YELLOW + "!");

                // Uses the shared horse list and horse.* cooldown keys, so a mule spawn also
                // blocks every other horse-family spawn.
                horseCooldown.add(player.getName());
                getServer().getScheduler().scheduleSyncDelayedTask(this,
                        new Runnable() {
                            @Override
                            public void run() {
                                horseCooldown.remove(player.getName());
                            }
                        }, delay);

            }
        }
    }

    /**
     * Spawns a saddled skeleton-variant horse with the player mounted, gated by the SHorse node.
     * Unlike the donkey and mule, it gets no chest.
     */
    public void skeletonSpawner(CommandSender sender, String[] args) {
        Player player = (Player) sender;

        if (!player.hasPermission(new Permissions().All)
                && !player.hasPermission(new Permissions().SHorse)) {

            player.sendMessage(ChatColor.RED
                    + "You do not have permission to spawn a skeleton horse!");

        } else if (horseCooldown.contains(player.getName())) {

            // Shares horseCooldown with every other horse-family spawner.
            player.sendMessage(ChatColor.RED
                    + "You cannot spawn a skeleton horse! You are on cooldown!");

        } else {

            Location loc = player.getLocation();
            Entity entity = player
                    .getWorld()
                    .spawnEntity(loc, EntityType.HORSE);

            Horse horse = (Horse) entity;
            horse.setAdult();
            horse.setOwner(player);
            // The skeleton look comes from the variant on a HORSE entity, not from a separate
            // entity type.
            horse.setVariant(Variant.SKELETON_HORSE);
            horse.setTamed(true);
            horse.setJumpStrength(getConfig().getDouble("horse.jumpPower") / 2);
            horse.setMaxHealth(getConfig().getDouble("horse.maxHealth")); // Max health
            horse.setHealth(getConfig().getDouble("horse.maxHealth")); // Max health
            horse.setBreed(true);
            horse.setPassenger(player);

            HorseInventory hInv = horse.getInventory();
            hInv.setSaddle(new ItemStack(Material.SADDLE));

            if (!player.hasPermission(new Permissions().All)
                    && !player.hasPermission(new Permissions().HCD)) {

                boolean cooldownHours = getConfig().getBoolean("horse.cooldownHours");
                int cooldownDelay = getConfig().getInt("horse.cooldownDelay");
                long delay = 0l;
                String unit = "";

                if (cooldownHours) {
                    delay = 20 * 60 * 60 * cooldownDelay;
                    unit = " Hours";
                } else if (!cooldownHours) {
                    delay = 20 * 60 * cooldownDelay;
                    unit = " Minutes";
                }

                player.sendMessage(ChatColor.YELLOW
                        + "You are now on cooldown for " + ChatColor.RED
                        + cooldownDelay + unit + ChatColor.YELLOW + "!");

                // HCD holders skip this. Everyone else is blocked from all horse-family spawns for
                // the configured horse cooldown.
                horseCooldown.add(player.getName());
                getServer().getScheduler().scheduleSyncDelayedTask(this,
                        new Runnable() {
                            @Override
                            public void run() {
                                horseCooldown.remove(player.getName());
                            }
                        }, delay);

            }
        }
    }

    /**
     * Same as skeletonSpawner except that the ZHorse node gates it and Variant.UNDEAD_HORSE is
     * set.
     */
    public void undeadSpawner(CommandSender sender, String[] args) {
        Player player = (Player) sender;

        if (!player.hasPermission(new Permissions().All)
                && !player.hasPermission(new Permissions().ZHorse)) {

            player.sendMessage(ChatColor.RED
                    + "You do not have permission to spawn an undead horse!");

        } else if (horseCooldown.contains(player.getName())) {

            player.sendMessage(ChatColor.RED
                    + "You cannot spawn an undead horse! You are on cooldown!");

        } else {

            Location loc = player.getLocation();
            Entity entity = player
                    .getWorld()
                    .spawnEntity(loc, EntityType.HORSE);

            Horse horse = (Horse) entity;
            horse.setAdult();
            horse.setOwner(player);
            // The undead look comes from the variant on a HORSE entity.
            horse.setVariant(Variant.UNDEAD_HORSE);
            horse.setTamed(true);
            horse.setJumpStrength(getConfig().getDouble("horse.jumpPower") / 2);
            horse.setMaxHealth(getConfig().getDouble("horse.maxHealth")); // Max health
            horse.setHealth(getConfig().getDouble("horse.maxHealth")); // Max health
            horse.setBreed(true);
            horse.setPassenger(player);

            HorseInventory hInv = horse.getInventory();
            hInv.setSaddle(new ItemStack(Material.SADDLE));

            if (!player.hasPermission(new Permissions().All)
                    && !player.hasPermission(new Permissions().HCD)) {

                boolean cooldownHours = getConfig().getBoolean("horse.cooldownHours");
                int cooldownDelay = getConfig().getInt("horse.cooldownDelay");
                long delay = 0l;
                String unit = "";

                if (cooldownHours) {
                    delay = 20 * 60 * 60 * cooldownDelay;
                    unit = " Hours";
                } else if (!cooldownHours) {
                    delay = 20 * 60 * cooldownDelay;
                    unit = " Minutes";
                }

                player.sendMessage(ChatColor.YELLOW
                        + "You are now on cooldown for " + ChatColor.RED
                        + cooldownDelay + unit + ChatColor.YELLOW + "!");

                // Starts the shared horse-family cooldown; the task scheduled below ends it.
                horseCooldown.add(player.getName());
                getServer().getScheduler().scheduleSyncDelayedTask(this,
                        new Runnable() {
                            @Override
                            public void run() {
                                horseCooldown.remove(player.getName());
                            }
                        }, delay);

            }
        }
    }

    /**
     * Spawns a tamed, sitting adult wolf with a black collar at the player's location. It needs
     * All or Wolf, and it uses its own wolfCooldown list and wolf.* config keys.
     */
    public void wolfSpawner(CommandSender sender, String[] args) {
        Player player = (Player) sender;

        if (!player.hasPermission(new Permissions().All)
                && !player.hasPermission(new Permissions().Wolf)) {

            player.sendMessage(ChatColor.RED
                    + "You do not have permission to spawn a wolf!");

        } else if (wolfCooldown.contains(player.getName())) {

            player.sendMessage(ChatColor.RED
                    + "You cannot spawn a wolf! You are on cooldown!");

        } else {

            Location loc = player.getLocation();
            Entity entity = player
                    .getWorld()
                    .spawnEntity(loc, EntityType.WOLF);

            Wolf wolf = (Wolf) entity;
            wolf.setAdult();
            wolf.setOwner(player);
            wolf.setTamed(true);
            wolf.setBreed(true);
            wolf.setSitting(true);
            // The collar colour is fixed; no argument changes it.
            wolf.setCollarColor(DyeColor.BLACK);

            // Holders of All or WCD skip the wolf cooldown.
            if (!player.hasPermission(new Permissions().All)
                    && !player.hasPermission(new Permissions().WCD)) {

                // Reads the wolf section of the config; the tick maths matches the other spawners,
                // 20 ticks per second.
                boolean cooldownHours = getConfig().getBoolean("wolf.cooldownHours");
                int cooldownDelay = getConfig().getInt("wolf.cooldownDelay");
                long delay = 0l;
                String unit = "";

                if (cooldownHours) {
                    delay = 20 * 60 * 60 * cooldownDelay;
                    unit = " Hours";
                } else if (!cooldownHours) {
                    delay = 20 * 60 * cooldownDelay;
                    unit = " Minutes";
                }

                player.sendMessage(ChatColor.YELLOW
                        + "You are now on cooldown for " + ChatColor.RED
                        + cooldownDelay + unit + ChatColor.YELLOW + "!");

                // Blocks further wolf spawns by this player until the scheduled task removes the
                // name.
                wolfCooldown.add(player.getName());
                getServer().getScheduler().scheduleSyncDelayedTask(this,
                        new Runnable() {
                            @Override
                            public void run() {
                                wolfCooldown.remove(player.getName());
                            }
                        }, delay);

            }
        }
    }

}
