package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The stand-in server's console (see README): starts the plug-in from plugin.yml on the stand-in
 * server, then plays the host's and the players' part one line at a time.
 */
public class Console {

	private final Server server = new Server();
	private final StandInEconomy economy = new StandInEconomy();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final CommandSender sender = new CommandSender() {
		@Override
		public void sendMessage (String message) {
			System.out.println(ChatColor.stripColor("[console] " + message));
		}

		@Override
		public boolean hasPermission (String name) {
			return true;
		}
	};
	private JavaPlugin plugin;

	public static void main (String[] args) throws Exception {
		Console console = start(new File(args.length > 0 ? args[0] : "target/server"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			console.run(line);
		}
		console.stop();
	}

	/** Starts the plug-in on a new server in serverFolder, as a host does. */
	public static Console start (File serverFolder) throws Exception {
		Console console = new Console();
		Bukkit.setServer(console.server);
		console.server.getServicesManager().register(Economy.class, console.economy);
		URL pluginYml = Console.class.getResource("/plugin.yml");
		Map<String, Object> description;
		try (InputStream in = pluginYml.openStream()) {
			description = new Yaml().load(in);
		}
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) description.get("commands")).entrySet()) {
			String name = entry.getKey().toString();
			Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
			console.commands.put(name, new PluginCommand(name, usage != null ? usage.toString() : "/" + name));
		}
		new File(serverFolder, "plugins").mkdirs();
		String main = description.get("main").toString();
		ClassLoader loader = new PluginClassLoader(new URL(pluginYml, "."), main.substring(0, main.lastIndexOf('.') + 1));
		console.plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		console.plugin.init(new File(serverFolder, "plugins" + File.separator + description.get("name")), console.commands);
		console.plugin.onEnable();
		return console;
	}

	public Server getServer() {
		return server;
	}

	public StandInEconomy getEconomy() {
		return economy;
	}

	/** Runs one console line (see README); a command or handler that throws is reported. */
	public void run (String line) {
		String[] words = line.trim().split(" +");
		Player player = server.getPlayer(words[0]);
		String action = player != null && words.length > 1 ? words[1] : "";
		try {
			if (words[0].equals("join")) {
				join(words[1], words.length > 2 && words[2].equals("op"));
			} else if (words[0].equals("wait")) {
				for (int i = Integer.parseInt(words[1]); i > 0; i--) {
					server.getScheduler().tick();
				}
			} else if (words[0].startsWith("/")) {
				command(sender, words, 0);
			} else if (action.startsWith("/")) {
				command(player, words, 1);
			} else if (action.equals("use")) {
				callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, EquipmentSlot.HAND));
			} else if (action.equals("click")) {
				if (player.getOpenInventory() != null) {
					callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
				}
			} else if (action.equals("kill")) {
				kill(player.getWorld(), new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])), Integer.parseInt(words[4]));
			} else if (action.equals("inv")) {
				inv(player);
			} else {
				System.out.println("unknown line: " + line);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	private void join (String name, boolean op) {
		Player player = server.getPlayer(name);
		if (player == null) {
			player = new Player(name, op, server.getWorlds().get(0));
			server.getOnlinePlayers().add(player);
		}
		// Fires again for a name already online, while a real server fires it once per login.
		callEvent(new PlayerJoinEvent(player));
	}

	/** A command's executor gets (sender, command, label, args); false sends the command's usage. */
	private void command (CommandSender who, String[] words, int first) {
		PluginCommand command = commands.get(words[first].substring(1));
		if (command == null) {
			who.sendMessage("Unknown command");
		} else if (!command.getExecutor().onCommand(who, command, command.getName(), Arrays.copyOfRange(words, first + 1, words.length))) {
			// Sends the usage as is, while Bukkit replaces <command> with the label and splits it
			// into lines.
			who.sendMessage(command.getUsage());
		}
	}

	private void kill (World world, ItemStack drop, int exp) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		drops.add(drop);
		EntityDeathEvent event = new EntityDeathEvent(new LivingEntity(world, new Location()), drops, exp);
		callEvent(event);
		for (ItemStack item : event.getDrops()) {
			world.dropItem(event.getEntity().getLocation(), item);
		}
		System.out.println("[world] drops " + event.getDroppedExp() + " exp");
	}

	private void inv (Player player) {
		ItemStack[] contents = player.getInventory().getContents();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null && contents[i].getType() != Material.AIR) {
				System.out.println(ChatColor.stripColor("[" + player.getName() + "] slot " + i + ": " + contents[i].getAmount() + " x " + contents[i].getType() + " \"" + contents[i].getItemMeta().getDisplayName() + "\""));
			}
		}
		System.out.println("[" + player.getName() + "] balance: $" + String.format("%.2f", economy.getBalance(player)));
	}

	private void callEvent (Event event) {
		server.getPluginManager().callEvent(event);
	}

	/**
	 * Loads the plug-in's own package apart from the server's classes, as a server gives each
	 * plug-in a class loader of its own: each start begins with the plug-in's fresh static state.
	 */
	private static class PluginClassLoader extends URLClassLoader {

		private final String pluginPackage;

		PluginClassLoader (URL root, String pluginPackage) {
			super(new URL[] {root}, Console.class.getClassLoader());
			this.pluginPackage = pluginPackage;
		}

		@Override
		protected Class<?> loadClass (String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded == null && name.startsWith(pluginPackage)) {
					loaded = findClass(name);
				}
				return loaded != null ? loaded : super.loadClass(name, resolve);
			}
		}
	}
}
