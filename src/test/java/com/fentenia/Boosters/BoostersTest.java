/*
 * Drives the Boosters plug-in through a console started on a temporary server folder and fed lines
 * such as "join Ann op", "Ann /givebooster charity", "Ann click 1" or "wait 144000". The run
 * helper captures all printed output, so most checks compare text. Others read config.yml and
 * data.yml back or inspect players, the world and the economy. Setting the console to null after
 * stop makes the next run start again on the same folder, which tests counts and config across
 * restarts.
 */
package com.fentenia.Boosters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/** Each job through the console's start, as the server joins the plug-in. */
class BoostersTest {

	/**
	 * JUnit gives each test a fresh empty folder, so every test starts with no config.yml or
	 * data.yml.
	 */
	@TempDir
	File folder;

	/**
	 * Null until the first run, and set back to null after a stop so the next run starts the
	 * console again.
	 */
	private Console console;

	/** Starts the plug-in when it is not running, runs the console lines and gives what they printed, stack traces too. */
	private String run (String... lines) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		// Must follow setOut: System.out is by now the capture stream, so stack traces land in the
		// same buffer, in order.
		System.setErr(System.out);
		try {
			// Started inside the capture, so start-up output is part of the first run's result.
			if (console == null) {
				console = Console.start(folder);
			}
			for (String line : lines) {
				console.run(line);
			}
		} finally {
			// Restored even when a line throws, so a failing test leaves no output captured.
			System.setOut(out);
			System.setErr(err);
		}
		return printed.toString("UTF-8");
	}

	private FileConfiguration load (String file) {
		return YamlConfiguration.loadConfiguration(new File(folder, "plugins/Boosters/" + file));
	}

	/** The count on disk, or null when data.yml has no entry. */
	private Object saved (String section, String name) {
		// data.yml keys each player by the UUID string derived from the name alone, so a name that
		// never joined can still be looked up.
		return load("data.yml").getConfigurationSection(section).get(new OfflinePlayer(name).getUniqueId().toString());
	}

	private Player player (String name) {
		return console.getServer().getPlayer(name);
	}

	// The start and the stop

	@Test
	void startRegistersCommandsAndWritesConfigAndData() throws Exception {
		String out = run("/boosters", "/booster", "/tip", "/givebooster", "/addbooster");
		FileConfiguration config = load("config.yml");
		assertEquals("buy.yourwebsite.com", config.getString("Website"));
		assertEquals(Arrays.asList(700, 3, 3, 700, 700, 700, 60, 120, 120), Arrays.asList(config.getInt("Charity Amount"), config.getInt("Mob Drop Multiplier"), config.getInt("Mob Spawn Multiplier"), config.getInt("Charity Tip"), config.getInt("Mob Spawn Tip"), config.getInt("Mob Drop Tip"), config.getInt("Charity Length"), config.getInt("Mob Drop Length"), config.getInt("Mob Spawn Length")));
		assertEquals("The Charity Booster has been activated", config.getString("Charity Broadcast"));
		assertEquals("The Mob Spawn Rate Booster has been activated", config.getString("Mob Spawn Broadcast"));
		assertEquals("The Mob Drop Rate Booster has been activated", config.getString("Mob Drop Broadcast"));
		FileConfiguration data = load("data.yml");
		for (String section : new String[] {"Charity Boosters", "Mob Spawn Boosters", "Drop Boosters"}) {
			assertTrue(data.getConfigurationSection(section) != null, section);
		}
		// /boosters and /booster give this message, /tip and /givebooster the one with the
		// exclamation mark, and /addbooster without arguments gives Incorrect Arguements.
		assertEquals(2, out.split("\\[Boosters\\]You must be a player to execute this command\n").length - 1);
		assertEquals(2, out.split("\\[console\\] You must be a player to execute this command!\n").length - 1);
		assertTrue(out.contains("[console] Incorrect Arguements\n"));
	}

	@Test
	void stopRunsOnDisableAndEndsTheConsole() throws Exception {
		InputStream in = System.in;
		// Bob joins after stop, and his missing entry shows that stop ends the console; Ann's
		// saved 1 shows stop wrote data.yml.
		System.setIn(new ByteArrayInputStream("join Ann op\nAnn /givebooster charity\nAnn use\nstop\njoin Bob\n".getBytes("UTF-8")));
		try {
			Console.main(new String[] {folder.getPath()});
		} finally {
			System.setIn(in);
		}
		assertEquals(1, saved("Charity Boosters", "Ann"));
		assertEquals(null, saved("Charity Boosters", "Bob"));
	}

	// Getting boosters

	@Test
	void joinStoresZeroOnce() throws Exception {
		run("join Ann");
		assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(saved("Charity Boosters", "Ann"), saved("Mob Spawn Boosters", "Ann"), saved("Drop Boosters", "Ann")));
		// A second join keeps the 1 added before it rather than resetting it to 0.
		run("/addbooster Ann charity", "join Ann");
		assertEquals(1, saved("Charity Boosters", "Ann"));
	}

	@Test
	void giveBoosterGivesNamedPaper() throws Exception {
		// The papers fill slots 0, 1 and 2 in order; the charity name shows Charity Amount 700,
		// the others the multiplier 3.
		run("join Ann op", "Ann /givebooster mobspawn", "Ann /givebooster mobdrop", "Ann /givebooster charity");
		ItemStack[] items = player("Ann").getInventory().getContents();
		assertEquals("\u00A7fMob Spawn Booster \u00A76(3x)", items[0].getItemMeta().getDisplayName());
		assertEquals("\u00A7fMob Drop Booster \u00A76(3x)", items[1].getItemMeta().getDisplayName());
		assertEquals("\u00A7fCharity Booster \u00A76(700$)", items[2].getItemMeta().getDisplayName());
		assertEquals(Material.PAPER, items[2].getType());
		assertEquals(Arrays.asList("\u00A77Right-Click this paper to apply", "\u00A77this Booster to your account", "", "\u00A77Access your boosters with", "\u00A77/booster and click to activate them!"), items[2].getItemMeta().getLore());
	}

	@Test
	void rightClickRedeemsThePaperInHand() throws Exception {
		// The two mob spawn papers stack in slot 0, the hand, so one use leaves an amount of 1.
		run("join Ann op", "Ann /givebooster mobspawn", "Ann /givebooster mobspawn", "Ann use");
		// An interaction from the off hand redeems nothing.
		console.getServer().getPluginManager().callEvent(new PlayerInteractEvent(player("Ann"), Action.RIGHT_CLICK_BLOCK, EquipmentSlot.OFF_HAND));
		assertEquals(1, player("Ann").getItemInHand().getAmount());
		// Uses the last mob spawn paper, tries an empty hand, then redeems one charity and one mob
		// drop paper, leaving the hand empty.
		run("Ann use", "Ann use", "Ann /givebooster charity", "Ann use", "Ann /givebooster mobdrop", "Ann use");
		assertEquals(Material.AIR, player("Ann").getItemInHand().getType());
		String out = run("Ann /booster");
		assertTrue(out.contains("spawn 3x\n    as much (Faster Spawning!)\n    \n    Click to Activate\n    Available : 2\n"), out);
		assertTrue(out.contains("EXP\n    \n    Click to Activate\n    Available : 1\n"), out);
		assertTrue(out.contains("love you!\n    \n    Click to Activate\n    Available : 1\n"), out);
		ItemStack renamed = new ItemStack(Material.PAPER, 1);
		ItemMeta meta = renamed.getItemMeta();
		meta.setDisplayName("Charity");
		renamed.setItemMeta(meta);
		// A paper named only Charity and an unnamed paper are both ignored: nothing printed,
		// amount unchanged.
		for (ItemStack paper : new ItemStack[] {renamed, new ItemStack(Material.PAPER, 1)}) {
			player("Ann").getInventory().setItemInMainHand(paper);
			assertEquals("", run("Ann use"));
			assertEquals(1, player("Ann").getItemInHand().getAmount());
		}
	}

	@Test
	void addBoosterCountsForANameThatNeverJoined() throws Exception {
		String out = run("/addbooster Cid mobspawn");
		assertEquals("[console] Booster added to account\n", out.substring(out.indexOf("[console]")));
		assertEquals(1, saved("Mob Spawn Boosters", "Cid"));
		// The count added while Cid was unknown is what his menu shows after he joins.
		assertTrue(run("join Cid", "Cid /booster").contains("    Click to Activate\n    Available : 1\n"));
	}

	@Test
	void boosterMenuShowsTheThreeBoosters() throws Exception {
		String out = run("join Ann", "/addbooster Ann charity", "Ann /booster");
		// Boosters sit in slots 1, 4 and 7 with lengths and website from config.yml; only the
		// owned charity booster shows Click to Activate and its count.
		assertTrue(out.endsWith("[Ann] opens \"              Boosters\"\n"
				+ "  slot 1: MONSTER_EGG \"Spawn Rate Multiplier (3x)(120M)\"\n    This booster makes all mobs\n    and animals on the server spawn 3x\n    as much (Faster Spawning!)\n    \n    Purchase at buy.yourwebsite.com\n    \n    \n    NOT ACTIVATED\n"
				+ "  slot 4: ROTTEN_FLESH \"Mob Drops Multiplier (3x)(120M)\"\n    This booster makes all mobs\n    and animals on the server drop 3x\n    as much drops, loot and EXP\n    \n    Purchase at buy.yourwebsite.com\n    \n    \n    NOT ACTIVATED\n"
				+ "  slot 7: DIAMOND \"Charity Time ($$$)(60M)\"\n    This booster will give everyone\n    online $700 every 10 minutes!\n    All the Players will love you!\n    \n    Click to Activate\n    Available : 1\n    \n    NOT ACTIVATED\n"), out);
		// The raw title keeps the underline code that the printed form strips.
		assertEquals("              \u00A7nBoosters", player("Ann").getOpenInventory().getTopInventory().getName());
		assertTrue(run("Ann /boosters").endsWith("NOT ACTIVATED\n"));
	}

	@Test
	void commandErrors() throws Exception {
		String out = run("join Bob", "join Ann op", "/givebooster charity", "Bob /givebooster charity", "Ann /givebooster", "Ann /givebooster rocket", "/addbooster Cid", "Bob /addbooster Cid charity", "/booster");
		assertTrue(out.contains("[console] You must be a player to execute this command!\n"));
		assertTrue(out.contains("[Bob] Insufficient Permissions\n[Bob] /givebooster\n"));
		assertTrue(out.contains("[Ann] Incorrect usage of this command\n"));
		assertTrue(out.contains("[Ann] rocket\n[Ann] Unknown Booster\n"));
		assertTrue(out.contains("[console] Incorrect Arguements\n"));
		// The refused addbooster is directly followed by the console's /booster message, so that
		// refusal prints no usage line.
		assertTrue(out.contains("[Bob] Insufficient Permissions\n[console] [Boosters]You must be a player to execute this command\n"));
		assertEquals(null, player("Ann").getInventory().getItem(0));
		assertEquals(null, saved("Charity Boosters", "Cid"));
	}

	// Using boosters

	@Test
	void clickingAnOwnedBoosterActivatesIt() throws Exception {
		run("join Ann", "join Bob", "/addbooster Ann mobspawn", "Ann /booster");
		// Slot 0 is empty and the mob drop booster in slot 4 is not owned, so neither click
		// activates anything.
		assertFalse(run("Ann click 0", "Ann click 4").contains("[broadcast]"));
		String out = run("Ann click 1");
		assertTrue(out.endsWith("[broadcast] The Mob Spawn Rate Booster has been activated\n[Ann] closes the menu\n"), out);
		assertEquals(0, saved("Mob Spawn Boosters", "Ann"));
		assertTrue(run("Bob /booster").contains("    Activated by Ann\n"));
	}

	@Test
	void spawnBoosterDividesSpawnTicksForItsLength() throws Exception {
		// Two boosters are added and clicked twice; the second click, while the first runs, uses
		// none.
		run("join Ann", "/addbooster Ann mobspawn", "/addbooster Ann mobspawn", "Ann /booster", "Ann click 1", "Ann /booster", "Ann click 1");
		World world = player("Ann").getWorld();
		// Animal ticks go from 400 to 400 / 3 = 133 by integer division; monster ticks stay 1.
		assertEquals(Arrays.asList(1L, 133L), Arrays.asList(world.getTicksPerMonsterSpawns(), world.getTicksPerAnimalSpawns()));
		assertEquals(1, saved("Mob Spawn Boosters", "Ann"));
		// The length is 120 minutes, 120 × 60 × 20 = 144000 ticks, so one tick before the end the
		// rate is still boosted.
		run("wait 143999");
		assertEquals(133, world.getTicksPerAnimalSpawns());
		run("wait 1");
		assertEquals(Arrays.asList(1L, 400L), Arrays.asList(world.getTicksPerMonsterSpawns(), world.getTicksPerAnimalSpawns()));
		assertFalse(run("Ann /booster").contains("Activated by"));
	}

	@Test
	void dropBoosterMultipliesDropsForItsLength() throws Exception {
		run("join Ann", "/addbooster Ann mobdrops", "Ann /booster", "Ann click 4");
		// With multiplier 3, a kill dropping 1 flesh and 5 exp gives 2 + 1 = 3 flesh and 5 × 3 =
		// 15 exp.
		assertEquals("[world] drops 2 x ROTTEN_FLESH\n[world] drops 1 x ROTTEN_FLESH\n[world] drops 15 exp\n", run("Ann kill ROTTEN_FLESH 1 5"));
		run("wait 144000");
		assertEquals("[world] drops 1 x ROTTEN_FLESH\n[world] drops 5 exp\n", run("Ann kill ROTTEN_FLESH 1 5"));
		// config.yml is read on start, so the console is stopped before the multiplier is edited.
		console.stop();
		console = null;
		FileConfiguration config = load("config.yml");
		config.set("Mob Drop Multiplier", 2);
		config.save(new File(folder, "plugins/Boosters/config.yml"));
		run("join Ann", "/addbooster Ann mobdrops", "Ann /booster", "Ann click 4");
		// Multiplier 2 gives 1 + 1 = 2 flesh and 5 × 2 = 10 exp.
		assertEquals("[world] drops 1 x ROTTEN_FLESH\n[world] drops 1 x ROTTEN_FLESH\n[world] drops 10 exp\n", run("Ann kill ROTTEN_FLESH 1 5"));
	}

	@Test
	void charityBoosterPaysEveryoneForItsLength() throws Exception {
		run("join Ann", "join Bob", "/addbooster Ann charity", "/addbooster Ann charity", "Ann /booster", "Ann click 7");
		// The first payment of Charity Amount 700 comes on the first tick, to every online player.
		assertEquals("[Ann] $700 added to your account\n[Bob] $700 added to your account\n", run("wait 1"));
		// Clicking again while it runs broadcasts nothing.
		assertFalse(run("Ann /booster", "Ann click 7").contains("[broadcast]"));
		// Payments are 10 minutes, 12000 ticks, apart, so the 11999 ticks after the first bring
		// none.
		assertEquals("", run("wait 11999"));
		run("wait 60000");
		// 60 minutes hold six payments: 6 × 700 = 4200.
		assertEquals(4200, console.getEconomy().getBalance(player("Bob")));
		// The booster has ended, and the second click added no payments.
		assertEquals("", run("wait 24000"));
	}

	@Test
	void tipPaysTheActivator() throws Exception {
		String out = run("join Ann", "join Bob", "Bob /tip", "/tip");
		assertTrue(out.contains("[Bob] No Boosters Active\n[console] You must be a player to execute this command!\n"), out);
		run("/addbooster Ann charity", "Ann /booster", "Ann click 7", "wait 1");
		// The tip is Charity Tip 700, moved from Bob to Ann, the activator.
		assertEquals("[Ann] $700 recieved from Bob\n[Bob] Charity Booster Tip Sent :)\n", run("Bob /tip"));
		assertEquals("[Bob] Insufficient funds to send a $700 tip\n", run("Bob /tip"));
		// Ann has her payment plus the tip, 700 + 700 = 1400; Bob paid out his only 700.
		assertEquals(Arrays.asList(1400.0, 0.0), Arrays.asList(console.getEconomy().getBalance(player("Ann")), console.getEconomy().getBalance(player("Bob"))));
	}

	// Counts kept across a restart

	@Test
	void redeemedCountSurvivesARestart() throws Exception {
		run("join Ann op", "Ann /givebooster charity", "Ann use");
		console.stop();
		console = null;
		assertTrue(run("join Ann", "Ann /booster").contains("    Available : 1\n"));
	}
}
