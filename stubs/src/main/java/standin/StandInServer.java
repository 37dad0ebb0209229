// Stand-in game server, not a real one: it loads one plug-in jar as a server does, gives it one
// world and one player, hands it the commands typed on standard input and prints what they did.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private static final String END = "stop";

    private final Server server = new Server();
    private final PrintStream out;
    private final String name;
    private final Map<?, ?> commands;
    private final JavaPlugin plugin;
    private final Player player;
    private final CommandSender console;

    /**
     * Loads the plug-in in pluginJar (a jar, or a folder of classes) from its plugin.yml, with its
     * data folder at plugins/NAME under workDir, and makes the player, holding exactly nodes.
     */
    public StandInServer(File pluginJar, String playerName, List<String> nodes, File workDir, PrintStream out)
            throws Exception {
        this.out = out;
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginJar.toURI().toURL()},
                StandInServer.class.getClassLoader());
        URL description = loader.findResource("plugin.yml");
        if (description == null) {
            throw new IllegalArgumentException(pluginJar + " holds no plugin.yml");
        }
        Map<?, ?> yml;
        try (InputStream in = description.openStream()) {
            yml = new Yaml().load(in);
        }
        name = (String) yml.get("name");
        commands = (Map<?, ?>) yml.get("commands");
        plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, new File(workDir, "plugins/" + name));
        player = new Player(playerName, server.getWorld(), new Location(0, 64, 0), new HashSet<>(nodes),
                message -> out.println("[to " + playerName + "] " + message));
        console = message -> out.println("[to console] " + message);
    }

    public void enable() {
        plugin.onEnable();
        out.println("Enabled " + name + "; permission nodes: " + server.getPluginManager().getPermissionNames());
    }

    public void disable() {
        plugin.onDisable();
        out.println("Disabled " + name + "; permission nodes: " + server.getPluginManager().getPermissionNames());
    }

    /** A line starting with / is typed by the player, any other at the console. */
    public void type(String line) {
        boolean byPlayer = line.startsWith("/");
        CommandSender sender = byPlayer ? player : console;
        String[] words = (byPlayer ? line.substring(1) : line).split(" ");
        String label = words[0];
        String command = label.toLowerCase();
        if (commands == null || !commands.containsKey(command)) {
            sender.sendMessage("Unknown command");
            return;
        }
        List<Entity> entities = server.getWorld().getEntities();
        int before = entities.size();
        boolean handled = plugin.onCommand(sender, new Command(command), label,
                Arrays.copyOfRange(words, 1, words.length));
        // As a server does, a command the plug-in leaves unhandled gets its usage line from plugin.yml.
        Object usage = commands.get(command) instanceof Map<?, ?> entry ? entry.get("usage") : null;
        if (!handled && usage != null) {
            sender.sendMessage(usage.toString());
        }
        for (Entity entity : entities.subList(before, entities.size())) {
            out.println("[spawned] " + entity);
        }
    }

    /** Lets that many ticks pass on this thread, running the tasks that fall due. */
    public void advance(long ticks) {
        server.getScheduler().advance(ticks);
    }

    /** java -jar server.jar PLUGIN_JAR PLAYER [NODE ...] */
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: java -jar server.jar PLUGIN_JAR PLAYER [NODE ...]");
            System.exit(2);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer host = new StandInServer(new File(args[0]), args[1],
                Arrays.asList(args).subList(2, args.length), new File("."), out);
        host.enable();

        BlockingQueue<String> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    input.add(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            input.add(END);
        });
        reader.setDaemon(true);
        reader.start();

        // The main thread keeps time at 20 ticks a second and handles each command between ticks.
        long start = System.nanoTime();
        long ticks = 0;
        while (true) {
            String line = input.poll(50, TimeUnit.MILLISECONDS);
            long now = (System.nanoTime() - start) / 50_000_000L;
            host.advance(now - ticks);
            ticks = now;
            if (line == null || line.isBlank()) {
                continue;
            }
            if (line.trim().equals(END)) {
                break;
            }
            out.println("> " + line);
            host.type(line);
        }
        host.disable();
    }
}
