// Stand-in host: a short console program in place of the Bukkit/Spigot server, which Maven Central
// does not serve. In a server folder it loads plugin.yml from the class path, enables the plug-in
// with the data folder plugins/NAME/, ticks sync tasks 20 times a second and takes typed lines:
//   join NAME | op NAME | click NAME SLOT | NAME COMMAND... (a player's) | COMMAND... (the console's) | stop
// Each thing a player or the console is sent is printed as one line "[NAME] ...".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        StandInServer server = new StandInServer();
        server.enable(new File(args.length > 0 ? args[0] : "run"));
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            server.tick(1);
            for (String line; (line = lines.poll()) != null; ) {
                try {
                    if (!server.handle(line)) return;
                } catch (Exception ex) {
                    System.out.println("Could not run '" + line + "': " + ex);
                }
            }
            Thread.sleep(50);
        }
    }

    /** Creates the main class of plugin.yml, gives it its data folder and enables it. */
    public JavaPlugin enable(File serverFolder) throws Exception {
        Bukkit.setServer(this);
        Map<?, ?> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(serverFolder, "plugins/" + description.get("name")));
        // onLoad is never called here, unlike Bukkit, which calls it before onEnable.
        plugin.onEnable();
        return plugin;
    }

    public Player join(String name) {
        // No PlayerJoinEvent is fired here, unlike a real server, so listeners never see the join.
        Player player = new Player(name);
        players.put(name.toLowerCase(), player);
        return player;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) getScheduler().tick();
    }

    /** Fires a click on a raw slot of the player's open view at the listeners. */
    public InventoryClickEvent click(Player player, int rawSlot) throws ReflectiveOperationException {
        InventoryClickEvent event = new InventoryClickEvent(player, rawSlot);
        getPluginManager().callEvent(event);
        return event;
    }

    /** Runs one typed line; false after stop, which disables the plug-in. */
    public boolean handle(String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "": return true;
            case "stop":
                plugin.onDisable();
                return false;
            case "join":
                join(words[1]);
                return true;
            case "op":
                getPlayer(words[1]).setOp(true);
                return true;
            case "click":
                click(getPlayer(words[1]), Integer.parseInt(words[2]));
                return true;
            default:
                Player player = getPlayer(words[0]);
                if (player == null) dispatch(getConsoleSender(), words);
                else dispatch(player, Arrays.copyOfRange(words, 1, words.length));
                return true;
        }
    }

    private void dispatch(CommandSender sender, String[] words) {
        String label = words[0].replaceFirst("^/", "");
        // Command aliases from plugin.yml are not resolved here, unlike a real server.
        PluginCommand command = plugin.getCommand(label);
        if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
        else command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
    }
}
