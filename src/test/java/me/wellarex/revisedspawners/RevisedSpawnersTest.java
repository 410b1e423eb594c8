/*
 * JUnit tests that drive the plug-in through the Console class, which loads it from plugin.yml and
 * plays one player's actions from command lines. Before each test the plugins folder is deleted,
 * so every test begins with no config.yml. A test calls start to build a Console, with or without
 * Vault's Economy, then sends lines through run or repeat. It then checks the text printed into
 * the shared byte buffer, or the saved config.yml. Restart tests depend on order: stop must save
 * before the next start loads the file.
 */
package me.wellarex.revisedspawners;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.Before;
import org.junit.Test;

import standin.Console;

public class RevisedSpawnersTest {

	static final File FILE = new File("plugins/RevisedSpawners/config.yml");
	/**
	 * Every Console a test starts prints into this one buffer, so output piles up until run resets
	 * it.
	 */
	final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	Console console;

	@Before
	public void emptyPlugins() {
		delete(new File("plugins"));
	}

	static void delete(File file) {
		// A missing path is no directory, so the loop is skipped and delete just returns false.
		for (File child : file.isDirectory() ? file.listFiles() : new File[0]) {
			delete(child);
		}
		// Children go first because File.delete fails on a directory that still has entries.
		file.delete();
	}

	void start(boolean vault) throws Exception {
		// Each call replaces console with a new server and world; the previous one is never
		// stopped unless a test ran "stop".
		console = new Console(new PrintStream(bytes, true), vault);
	}

	/** What the console printed for these command lines. */
	String run(String... lines) {
		// Reset first so the result holds only the output of these lines, not earlier starts or
		// commands.
		bytes.reset();
		for (String line : lines) {
			console.run(line);
		}
		return bytes.toString();
	}

	String repeat(int times, String line) {
		String[] lines = new String[times];
		Arrays.fill(lines, line);
		return run(lines);
	}

	/** Places a spawner at 1 2 3 and returns the ID the player is told. */
	String place() {
		// The captured group is the six-digit ID; if no such message was printed, the assertion
		// fails the test.
		Matcher told = Pattern.compile("Registered spawner as: (\\d{6})").matcher(run("place 1 2 3"));
		assertTrue(told.find());
		return told.group(1);
	}

	String savedLocation(String id) {
		return YamlConfiguration.loadConfiguration(FILE).getString("Spawners." + id + ".Location");
	}

	/** A spawner placed on the first start, saved by stop and loaded by a new start, whose new world gets the block back. */
	String placeAndRestart(String... before) throws Exception {
		start(true);
		// The first start alone must already have written config.yml.
		assertTrue(FILE.exists());
		start(true); // the first start ended without a stop
		String id = place();
		run(before);
		run("stop");
		// The location is saved as "x:y:z", here "1:2:3".
		assertEquals("1:2:3", savedLocation(id));
		start(true);
		// The new world starts empty, so dungeon puts the spawner block back without a place
		// event; registration must come from the loaded file.
		run("dungeon 1 2 3");
		return id;
	}

	boolean registered() {
		// Registered spawners are keyed by their "x:y:z" text.
		return ((Main) console.plugin).spawnersIDS.containsKey("1:2:3");
	}

	@Test
	public void withoutVaultThePluginIsDisabledAndNothingAnswers() throws Exception {
		start(false);
		assertFalse(console.plugin.enabled);
		// An empty result means no listener answered either action.
		assertEquals("", run("place 1 2 3", "click 1 2 3"));
	}

	@Test
	public void firstStartWritesTheFileAndARestartKeepsIdLocationAndLevel() throws Exception {
		// 25000 is exactly the level-1 price, so the spawner is level 1 before the stop.
		String id = placeAndRestart("money 25000", "click 1 2 3", "slot 5");
		assertTrue(run("click 1 2 3").contains("[Level: 1, Spawner ID: " + id + ","));
	}

	@Test
	public void placeRegistersACreeperSpawnerAtLevelZero() throws Exception {
		start(true);
		String id = place();
		assertTrue(run("click 1 2 3").contains("[Level: 0, Spawner ID: " + id + ", Type: Creeper, Efficiency: 50%]"));
	}

	@Test
	public void clickRegistersAnUnseenSpawnerThenOpensItsMenuButNotWhileSneaking() throws Exception {
		start(true);
		run("dungeon 4 4 4");
		assertTrue(run("click 4 4 4").startsWith("[Revised Spawners] Registered spawner as: "));
		String menu = run("click 4 4 4");
		assertTrue(menu.contains("3: Revised Spawner Info [Level: 0, Spawner ID: "));
		assertTrue(menu.contains(", Type: Pig, Efficiency: 50%]"));
		assertTrue(menu.contains("5: Revised Spawner Upgrades [Next Level: 1, Costs: 25000, New Efficiency: 60%]"));
		// The sneak line itself is removed, so only the sneaking click's output must be empty.
		assertEquals("", run("sneak", "click 4 4 4").replace("Sneaking: true\n", ""));
	}

	@Test
	public void anUpgradeIsSoldForItsPriceOnly() throws Exception {
		start(true);
		place();
		String bought = run("money 30000", "click 1 2 3", "slot 5", "money");
		assertTrue(bought.contains("Purchased spawner upgrade"));
		assertTrue(bought.contains("[Level: 1,"));
		assertTrue(bought.contains("[Next Level: 2, Costs: 50000, New Efficiency: 70%]"));
		// 30000 minus the 25000 upgrade leaves 5000.0.
		assertTrue(bought.endsWith("Balance: 5000.0\n"));
		String refused = run("slot 5", "money", "click 1 2 3");
		// The next upgrade costs 50000, more than the 5000 left, so it is refused, the menu closes
		// and the balance is unchanged.
		assertTrue(refused.startsWith("Not enough $ to purchase this upgrade\nInventory closed\nBalance: 5000.0\n"));
		assertTrue(refused.contains("[Level: 1,"));

		Inventory menu = console.server.player.getOpenInventory();
		InventoryClickEvent click = new InventoryClickEvent(console.server.player, menu, menu.getItem(3));
		console.server.getPluginManager().callEvent(click);
		// Clicking the info item in the reopened menu comes back cancelled.
		assertTrue(click.isCancelled());
	}

	@Test
	public void levelTenShowsTheMaxInfoAloneInSlotFour() throws Exception {
		start(true);
		String id = place();
		// 1375000 covers all ten upgrades exactly, as the final balance of 0.0 shows.
		run("money 1375000", "click 1 2 3");
		repeat(9, "slot 5");
		String max = "Inventory: Revised Spawners\n4: Revised Spawner Info [Level: MAX, Spawner ID: " + id
				+ ", Type: Creeper, Efficiency: MAX]\n";
		// The tenth purchase reaches MAX; the menu then holds only the info item in slot 4.
		assertTrue(run("slot 5", "money").endsWith(max + "Balance: 0.0\n"));
		assertEquals(max, run("click 1 2 3"));
	}

	@Test
	public void spawnsAreCancelledForUnseenSpawnersAndBelowLevelSix() throws Exception {
		start(true);
		run("dungeon 4 4 4");
		assertEquals("Mobs added: 0\n", run("spawn 4 4 4 pig"));
		place();
		// At level 0 a spawn is only sometimes cancelled, so 200 tries expect both 0 and 1 mobs
		// added.
		String levelZero = repeat(200, "spawn 1 2 3 creeper");
		assertTrue(levelZero.contains("Mobs added: 0") && levelZero.contains("Mobs added: 1"));
		run("money 1000000", "click 1 2 3");
		repeat(6, "slot 5");
		String levelSix = repeat(100, "spawn 1 2 3 creeper");
		// From level six no spawn is cancelled, and some add three mobs in all.
		assertFalse(levelSix.contains("Mobs added: 0"));
		assertTrue(levelSix.contains("Mobs added: 3"));
	}

	@Test
	public void breakingForgetsARegisteredSpawnerOnly() throws Exception {
		String id = placeAndRestart();
		BlockBreakEvent cancelled = new BlockBreakEvent(console.server.getWorld("world").getBlockAt(1, 2, 3), null);
		cancelled.setCancelled(true);
		console.server.getPluginManager().callEvent(cancelled);
		// A cancelled break must leave the registration in place.
		assertTrue(registered());
		assertEquals("[Revised Spawners] Removed spawner, all upgrades lost\n", run("break 1 2 3"));
		assertNull(savedLocation(id));
		assertFalse(registered());
		// Breaking an unregistered spawner prints nothing.
		assertEquals("", run("dungeon 4 4 4", "break 4 4 4"));
	}

	@Test
	public void anExplosionForgetsTheSpawnersInItsBlast() throws Exception {
		String id = placeAndRestart();
		// The blast covers the 3 x 3 x 3 blocks around 1 2 4, which include 1 2 3.
		run("explode 1 2 4");
		assertNull(savedLocation(id));
		assertFalse(registered());
	}
}
