/*
 * Drives the compiled plug-in end to end. Each test first calls start, which builds a
 * StandInServer over the build's classes with one player, Alex, who holds only the nodes passed
 * in. The test then types commands and asserts on the text the server printed. All output goes to
 * one shared buffer, and type clears it first, so each call returns only its own lines. Each test
 * gets a fresh temporary data folder, and cooldowns are checked by moving the scheduler's tick
 * clock instead of waiting.
 */
package org.bitbucket.SOLVOZA.Tamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** Loads the plug-in from the build's classes and plugin.yml in the stand-in server, and types commands. */
class CoreTest {

    /**
     * StandInServer prints this prefix once for each entity added during a command, so counting it
     * counts spawns.
     */
    private static final String SPAWNED = "[spawned] ";
    /**
     * The tail of a horse's printout after the plug-in has tamed it to Alex, made it an adult,
     * allowed breeding, put Alex on its back and saddled it. Every horse kind shares it.
     */
    private static final String RIDDEN = " tamed=true owner=Alex adult=true breed=true passenger=Alex saddle=SADDLE";
    private static final String COOLDOWN = "You are now on cooldown for \u00a7c5 Minutes";
    private static final String MAIN_MENU = "/tamed <1-7>";
    private static final String HORSE_MENU = "\u00a7eColours:";
    /**
     * Ends with the gold bar, so it matches only the cat menu's title and not the "/cat <type>"
     * line that the main menu also prints.
     */
    private static final String CAT_MENU = "/cat <type>\u00a76 -----";

    /**
     * A new empty folder for each test, so config.yml is absent unless the test writes one first.
     */
    @TempDir
    File dir;

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private StandInServer server;

    private void start(String... nodes) throws Exception {
        server = new StandInServer(new File("target/classes"), "Alex", List.of(nodes), dir,
                new PrintStream(bytes, true, UTF_8));
        server.enable();
    }

    /** Types each line and returns what the server printed for them. */
    private String type(String... lines) {
        // Drops earlier output, such as the enable line, so the asserts see only these commands.
        bytes.reset();
        for (String line : lines) {
            server.type(line);
        }
        return bytes.toString(UTF_8);
    }

    private static int count(String out, String part) {
        // Counts occurrences of part. The -1 limit keeps trailing empty pieces, so text that ends
        // in part still counts: "a|b|" split on "|" gives 3 pieces, so the count is 2. Quoting
        // stops the "[" in the spawn prefix from acting as regex.
        return out.split(Pattern.quote(part), -1).length - 1;
    }

    private File config() {
        return new File(dir, "plugins/Tamed/config.yml");
    }

    @Test
    void enableRegistersNodesAndWritesConfigDisableRemovesThem() throws Exception {
        start();
        String enabled = bytes.toString(UTF_8);
        for (String node : List.of("tamed.all", "tamed.horse", "tamed.horse.nocooldown", "tamed.donkey",
                "tamed.mule", "tamed.skeleton", "tamed.undead", "tamed.wolf", "tamed.wolf.nocooldown",
                "tamed.cat", "tamed.cat.nocooldown")) {
            // The node must be followed by a comma or by the closing bracket of the printed set,
            // so tamed.horse does not falsely match inside tamed.horse.nocooldown.
            assertTrue(enabled.contains(node + ",") || enabled.contains(node + "]"), node);
        }
        assertTrue(Files.readString(config().toPath()).contains("jumpPower: 2.0"));
        bytes.reset();
        server.disable();
        assertTrue(bytes.toString(UTF_8).contains("permission nodes: []"));
        server.enable();
    }

    @Test
    void editedConfigIsKeptAndCountsHours() throws Exception {
        config().getParentFile().mkdirs();
        // A config missing most keys. It must survive enable unchanged, and the other settings,
        // such as jump strength, still come from the bundled defaults.
        Files.writeString(config().toPath(), "horse:\n  cooldownHours: true\n  maxHealth: 40.0\n");
        start("tamed.horse");
        String out = type("/horse 1 1");
        assertTrue(out.contains("You are now on cooldown for \u00a7c5 Hours"), out);
        assertTrue(out.contains("maxHealth=40.0 health=40.0 jumpStrength=1.0"), out);
        assertFalse(Files.readString(config().toPath()).contains("wolf"));
        // 20 * 60 * 5 = 6000 ticks is five minutes, which still falls inside a cooldown counted in
        // hours.
        server.advance(20 * 60 * 5);
        assertTrue(type("/horse 1 1").contains("You are on cooldown!"));
    }

    @Test
    void tamedShowsMenusAndRefusesOtherChoices() throws Exception {
        start("tamed.wolf.nocooldown");
        String menu = type("/tamed");
        assertTrue(menu.contains(MAIN_MENU) && !menu.contains("/tamed [1-7]"), menu);
        assertTrue(type("/tamed 1 2").contains(MAIN_MENU));
        assertTrue(type("/tamed 4").contains(CAT_MENU));
        assertTrue(type("/tamed 7").contains(HORSE_MENU));
        // 9 is outside 1-7, so it is refused. The number is shown in red and the rest of the
        // message in dark red.
        assertTrue(type("/tamed 9").contains("\u00a7c9\u00a74\" is not a valid mob choice!"));
        assertTrue(type("/tamed 3").contains("You do not have permission to spawn a wolf!"));
    }

    @Test
    void horseTakesColourAndStyle() throws Exception {
        start("tamed.all");
        // An exact match also proves nothing else was printed, not even a cooldown message. Menu
        // numbers count from 1, so colour 3 is BLACK and style 2 is WHITE.
        assertEquals(SPAWNED + "HORSE variant=HORSE color=BLACK style=WHITE" + RIDDEN
                + " chest=false maxHealth=30.0 health=30.0 jumpStrength=1.0\n", type("/horse 3 2"));
    }

    @Test
    void badNumbersFallBackWithAWarning() throws Exception {
        start("tamed.all");
        String horse = type("/horse 9 x");
        // Each bad value gets its own warning and falls back to choice 1, which gives WHITE and
        // NONE.
        assertTrue(horse.contains("9\u00a7e is not a valid color number!"), horse);
        assertTrue(horse.contains("x\u00a7e is not a valid variant number!"), horse);
        assertTrue(horse.contains("color=WHITE style=NONE"), horse);
        String cat = type("/cat 0");
        // Choices start at 1, so 0 is invalid too. The fallback is choice 1, Black cat, not the
        // first Ocelot.Type constant.
        assertTrue(cat.contains("0\u00a7e is not a valid color number!"), cat);
        assertTrue(cat.contains("catType=BLACK_CAT"), cat);
    }

    @Test
    void wrongArgumentCountsShowTheMenus() throws Exception {
        start("tamed.all");
        // Only exactly two arguments spawn a horse. Fewer or more show the horse menu and spawn
        // nothing.
        for (String line : List.of("/horse", "/horse 1", "/horse 1 1 1")) {
            String out = type(line);
            assertTrue(out.contains(HORSE_MENU) && !out.contains(SPAWNED), line);
        }
        for (String line : List.of("/cat", "/cat 1 1")) {
            String out = type(line);
            assertTrue(out.contains(CAT_MENU) && !out.contains(SPAWNED), line);
        }
    }

    @Test
    void catSits() throws Exception {
        start("tamed.cat");
        String out = type("/cat 3");
        assertTrue(out.contains(SPAWNED + "OCELOT catType=SIAMESE_CAT sitting=true tamed=true owner=Alex adult=true"),
                out);
        assertTrue(out.contains(COOLDOWN), out);
    }

    @Test
    void donkeyAndMuleCarryChests() throws Exception {
        start("tamed.donkey", "tamed.mule", "tamed.horse.nocooldown");
        String out = type("/tamed 1", "/tamed 2");
        assertTrue(out.contains("HORSE variant=DONKEY") && out.contains("HORSE variant=MULE"), out);
        assertEquals(2, count(out, RIDDEN + " chest=true maxHealth=30.0 health=30.0 jumpStrength=1.0"), out);
        assertFalse(out.contains("cooldown"), out);
    }

    @Test
    void wolfSitsWithABlackCollar() throws Exception {
        start("tamed.wolf");
        String out = type("/tamed 3");
        assertTrue(out.contains(SPAWNED + "WOLF collar=BLACK sitting=true tamed=true owner=Alex adult=true"), out);
        assertTrue(out.contains(COOLDOWN), out);
    }

    @Test
    void undeadAndSkeletonHorsesHaveNoChest() throws Exception {
        start("tamed.undead", "tamed.skeleton", "tamed.horse.nocooldown");
        String out = type("/tamed 5", "/tamed 6");
        assertTrue(out.contains("variant=UNDEAD_HORSE") && out.contains("variant=SKELETON_HORSE"), out);
        assertEquals(2, count(out, RIDDEN + " chest=false"), out);
    }

    @Test
    void horseKindsShareOneCooldownUntilItsTicksPass() throws Exception {
        // Horse and donkey share one cooldown, while the wolf has its own.
        start("tamed.horse", "tamed.donkey", "tamed.wolf");
        assertTrue(type("/horse 1 1").contains(COOLDOWN));
        assertTrue(type("/tamed 1").contains("You cannot spawn a donkey! You are on cooldown!"));
        assertTrue(type("/tamed 3").contains("WOLF"));
        server.advance(20 * 60 * 5 - 1);
        assertTrue(type("/horse 1 1").contains("You cannot spawn a horse! You are on cooldown!"));
        server.advance(1);
        assertTrue(type("/tamed 1").contains("variant=DONKEY"));
    }

    @Test
    void bypassNodesSkipTheCooldown() throws Exception {
        start("tamed.horse.nocooldown", "tamed.wolf", "tamed.wolf.nocooldown", "tamed.cat", "tamed.cat.nocooldown");
        String out = type("/horse 1 1", "/horse 1 1", "/tamed 3", "/tamed 3", "/cat 1", "/cat 1");
        // Two of each kind are spawned back to back, giving six spawns and no cooldown message.
        assertEquals(6, count(out, SPAWNED), out);
        assertFalse(out.contains("cooldown"), out);
    }

    @Test
    void gatesRefuseWhoLacksTheNode() throws Exception {
        start("tamed.cat.nocooldown");
        assertTrue(type("/horse 1 1").contains("You do not have permissions to spawn a horse!"));
        assertTrue(type("/cat 1").contains("You do not have permission to spawn a cat!"));
        assertTrue(type("/cat").contains(CAT_MENU));
        for (String line : List.of("/tamed 1", "/tamed 2", "/tamed 5", "/tamed 6")) {
            assertTrue(type(line).contains("You do not have permission to spawn a"), line);
        }
        // With no slash the console typed the line, and the plug-in refuses anyone who is not a
        // player.
        assertTrue(type("tamed 1").contains("[to console] \u00a7cYou must be a player to use tamed!"));
        // Restarting gives a player with no nodes, in the same folder. The refusals here say
        // "permissions", unlike the singular wording above.
        start();
        assertTrue(type("/tamed").contains("You do not have permissions to spawn a tamed mob!"));
        assertTrue(type("/cat 1").contains("You do not have permissions to spawn a cat!"));
    }
}
