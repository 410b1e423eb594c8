// Stand-in for a Minecraft server's console: loads the plug-in from plugin.yml and plays one player's actions.
package standin;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.SpawnerSpawnEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public final Server server;
	public final JavaPlugin plugin;
	private final PrintStream out;
	private final World world;
	private final Player player;
	private final Economy economy = new Economy();

	/** Starts the server: Vault and its Economy where asked for, then the plug-in that plugin.yml names. */
	public Console(PrintStream out, boolean vault) throws Exception {
		this.out = out;
		server = new Server(out);
		world = server.getWorld("world");
		player = server.player;
		if (vault) {
			load(new JavaPlugin(), new ByteArrayInputStream("name: Vault".getBytes()));
			server.getServicesManager().register(Economy.class, economy);
		}
		try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
			plugin = load(null, in);
		}
	}

	/** Loads a plug-in as a server does (the class its description names where none is given) and enables it. */
	private JavaPlugin load(JavaPlugin plugin, InputStream in) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(in);
		if (plugin == null) {
			plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		}
		plugin.init(description, server, new File("plugins", description.getName()));
		server.getPluginManager().enablePlugin(plugin);
		return plugin;
	}

	/** Carries out one command line; false once the server has stopped. */
	public boolean run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "place":
				block(words).setType(Material.MOB_SPAWNER);
				// The spawner block is kept even if the event is cancelled, whereas Bukkit undoes
				// a cancelled placement.
				fire(new BlockPlaceEvent(block(words), player));
				break;
			case "dungeon":
				block(words).setType(Material.MOB_SPAWNER);
				break;
			case "click":
				fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(words)));
				break;
			case "sneak":
				player.setSneaking(!player.isSneaking());
				out.println("Sneaking: " + player.isSneaking());
				break;
			case "slot":
				Inventory inventory = player.getOpenInventory();
				fire(new InventoryClickEvent(player, inventory, inventory == null ? null : inventory.getItem(Integer.parseInt(words[1]))));
				if (player.getOpenInventory() != null) {
					player.openInventory(player.getOpenInventory());
				}
				break;
			case "spawn":
				// The mob's type comes from the command, not from the spawner block, unlike a
				// Minecraft spawner, which spawns its own type.
				spawn(block(words), EntityType.valueOf(words[4].toUpperCase()));
				break;
			case "explode":
				Block centre = block(words);
				List<Block> blocks = new ArrayList<>();
				for (int i = 0; i < 27; i++) { // the 3 x 3 x 3 blocks around the centre
					Block block = world.getBlockAt(centre.getX() + i % 3 - 1, centre.getY() + i / 3 % 3 - 1, centre.getZ() + i / 9 - 1);
					if (block.getType() != Material.AIR) {
						blocks.add(block);
					}
				}
				fire(new EntityExplodeEvent(blocks));
				// The blocks turn to air even for a cancelled explosion; in Bukkit a cancelled
				// EntityExplodeEvent breaks none.
				blocks.forEach(block -> block.setType(Material.AIR));
				break;
			case "break":
				fire(new BlockBreakEvent(block(words), player));
				// The block turns to air even when the event is cancelled, unlike Bukkit, where a
				// cancelled break leaves the block.
				block(words).setType(Material.AIR);
				break;
			case "money":
				if (words.length > 1) {
					economy.setBalance(player.getName(), Double.parseDouble(words[1]));
				}
				out.println("Balance: " + economy.getBalance(player.getName()));
				break;
			case "stop":
				server.getPluginManager().disablePlugin(plugin);
				return false;
			default:
				throw new IllegalArgumentException();
			}
		} catch (RuntimeException e) {
			out.println("Commands: place|dungeon|click|break|explode X Y Z, spawn X Y Z TYPE, sneak, slot N, money [N], stop");
		}
		return true;
	}

	private Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private void fire(Event event) {
		server.getPluginManager().callEvent(event);
	}

	/** The spawner spawns a mob one block above it; a cancelled spawn takes the mob away again. */
	private void spawn(Block spawner, EntityType type) {
		if (spawner.getType() != Material.MOB_SPAWNER) {
			out.println("No spawner stands there");
			return;
		}
		int before = world.getEntities().size();
		Entity mob = world.spawnEntity(new Location(world, spawner.getX(), spawner.getY() + 1, spawner.getZ()), type);
		SpawnerSpawnEvent event = new SpawnerSpawnEvent(mob, (CreatureSpawner) spawner.getState());
		fire(event);
		if (event.isCancelled()) {
			world.getEntities().remove(mob);
		}
		out.println("Mobs added: " + (world.getEntities().size() - before));
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Console console = new Console(System.out, !(args.length > 0 && args[0].equals("novault")));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			if (!console.run(line)) {
				return;
			}
		}
		console.run("stop");
	}
}
