package org.bitbucket.SOLVOZA.Tamed;

import org.bukkit.permissions.Permission;

/**
 * The plugin's permission nodes. Core registers them on enable, removes them on disable and checks
 * players against them.
 */
public class Permissions {

    public Permission All = new Permission("tamed.all");
    public Permission Horse = new Permission("tamed.horse");
    public Permission HCD = new Permission("tamed.horse.nocooldown");
    public Permission Donkey = new Permission("tamed.donkey");
    public Permission Mule = new Permission("tamed.mule");
    public Permission SHorse = new Permission("tamed.skeleton");
    public Permission ZHorse = new Permission("tamed.undead");
    public Permission Wolf = new Permission("tamed.wolf");
    public Permission WCD = new Permission("tamed.wolf.nocooldown");
    public Permission Cat = new Permission("tamed.cat");
    public Permission CCD = new Permission("tamed.cat.nocooldown");

}
