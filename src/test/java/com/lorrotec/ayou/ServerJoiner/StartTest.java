/*
 * Starts the plug-in on its own host with an empty data folder, so enabling writes the bundled
 * config, then checks menu clicks, that file, permissions and shutdown. NAME_ASCENDING orders the
 * tests clicks, enable, menus, stop, so stop comes after the others have used the timers.
 */
package com.lorrotec.ayou.ServerJoiner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.StandInServer;

/** The plug-in as the stand-in host starts it from plugin.yml, with the bundled config; stop runs last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest
{
	/**
	 * Its own host, not Fixture's, so no config exists before enabling.
	 */
	static StandInServer server = new StandInServer();
	static File folder;

	@BeforeClass
	public static void enable() throws Exception
	{
		folder = Files.createTempDirectory("serverjoiner").toFile();
		server.enable(folder);
		// The menu timer's first refresh waits for a tick of the main thread.
		Thread.sleep(200);
		server.tick(1);
	}

	@Test
	public void clicksMoveBetweenMenusOnlyInPluginMenus() throws Exception
	{
		Player steve = server.join("Steve");
		steve.setOp(true);
		server.handle("Steve sj open bw");
		steve.received.clear();
		// Slot 40 of the main menu opens the all-rooms menu; the click is cancelled so the item
		// stays put.
		InventoryClickEvent all = server.click(steve, 40);
		assertTrue(all.isCancelled());
		assertEquals("inventory §a§l起床战争 - 全部房间", steve.received.get(0));
		// A second click within 500 ms is ignored, but still cancelled.
		int shown = steve.received.size();
		assertTrue(server.click(steve, 4).isCancelled());
		assertEquals(shown, steve.received.size());
		Thread.sleep(600);
		server.click(steve, 4);
		assertEquals("inventory §a§l起床战争", steve.received.get(shown));

		Player carl = server.join("Carl");
		// Carl has no menu open, so the click lands in his crafting grid, which has no holder, and
		// the event stays uncancelled.
		assertFalse(server.click(carl, 1).isCancelled());
	}

	@Test
	public void enableWritesBundledConfig() throws Exception
	{
		File config = new File(folder, "plugins/ServerJoiner/config.yml");
		byte[] bundled = Files.readAllBytes(new File(getClass().getResource("/config.yml").toURI()).toPath());
		// Byte-for-byte equality means the written file is the bundled one unchanged, comments and
		// layout included.
		assertArrayEquals(bundled, Files.readAllBytes(config.toPath()));
		assertEquals("chat §e[§aServerJoiner§e] §b插件已加载.", server.getConsoleSender().received.get(0));
	}

	@Test
	public void menusOpenForPermittedSenders() throws Exception
	{
		Player alex = server.join("Alex");
		alex.setOp(true);
		server.handle("Alex sj open bw");
		assertEquals(Arrays.asList("inventory §a§l起床战争", "  slot 4: WOOL:9 x1 §a§l快速加入",
				"  slot 40: WOOL:1 x1 §b§l显示所有房间"), alex.received);
		alex.received.clear();
		server.handle("Alex sj all bw");
		assertEquals("inventory §a§l起床战争 - 全部房间", alex.received.get(0));

		Player bob = server.join("Bob");
		server.handle("Bob sj open bw");
		server.handle("Bob sj all bw");
		server.handle("Bob sj copen bw Bob");
		assertTrue(bob.received.isEmpty());
		// The console, an operator, opens the menu for the named player Bob.
		server.handle("sj copen bw Bob");
		assertEquals("inventory §a§l起床战争 - 全部房间", bob.received.get(0));
	}

	@Test
	public void stopCancelsTimers() throws Exception
	{
		assertTrue(timersRunning());
		server.handle("stop");
		Thread.sleep(500);
		assertFalse(timersRunning());
	}

	private static boolean timersRunning()
	{
		// java.util.Timer names its threads Timer-0, Timer-1 and so on.
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("Timer-"));
	}
}
