/*
 * Checks how pinged room status reaches players: the sorting and wool of the all-rooms menu, the
 * waiting rooms in the main menu, quick join, clicks on room items, the ping helper and a room
 * server that stops. Each test starts from op(), which makes an operator and waits until the high
 * room's ping shows.
 */
package com.lorrotec.ayou.ServerJoiner;

import static com.lorrotec.ayou.ServerJoiner.Fixture.await;
import static com.lorrotec.ayou.ServerJoiner.Fixture.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

/** Room status from stand-in room servers, through the menus, quick join and room clicks. */
public class RoomStatusTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
	}

	private static Player op(String name) throws Exception
	{
		Player player = server.join(name);
		player.setOp(true);
		// Leaves the all-rooms menu open, which the second click loop below depends on.
		await(player, name + " sj all bw", "§7high");
		return player;
	}

	@Test
	public void menusShowRoomsByStatusMostPlayersFirst() throws Exception
	{
		Player steve = op("Steve");
		List<String> all = await(steve, "Steve sj all bw", "slot 13");
		// Sorted by players online, 8, 6, 5, 0, 0; low stays before dead because both count 0, the
		// sort is stable and low comes first in the config. Wool durability 5 marks waiting, 1 in
		// game, 14 offline.
		assertEquals("  slot 9: WOOL:5 x8 full [§6§l当前在线 §a8/8, §6§l状态 §aWaiting, , §7full]", all.get(2));
		assertTrue(all.get(3).startsWith("  slot 10: WOOL:5 x6 high"));
		assertTrue(all.get(4).startsWith("  slot 11: WOOL:1 x5 game"));
		assertTrue(all.get(5).startsWith("  slot 12: WOOL:5 x1 low"));
		assertEquals("  slot 13: WOOL:14 x1 dead [§c房间准备中...]", all.get(6));
		List<String> main = await(steve, "Steve sj open bw", "slot 19");
		// Title, quick join, the three waiting rooms and slot 40; the game and dead rooms stay out
		// of the main menu.
		assertEquals(6, main.size());
		assertTrue(main.get(2).startsWith("  slot 19: WOOL:5 x8 full"));
		assertTrue(main.get(3).startsWith("  slot 20: WOOL:5 x6 high"));
		assertTrue(main.get(4).startsWith("  slot 21: WOOL:5 x1 low"));
	}

	@Test
	public void fastJoinSendsToFirstWaitingRoomWithSpace() throws Exception
	{
		Player alex = op("Alex");
		alex.received.clear();
		// full is 8/8, so the first waiting room with space is high; group none has no live room.
		server.handle("Alex sj fastjoin bw");
		server.handle("Alex sj fastjoin none");
		assertEquals(Arrays.asList("plugin message BungeeCord: Connect high", "chat no room"), alex.received);
	}

	@Test
	public void roomClicksFollowTheMenuAndRoomStatus() throws Exception
	{
		String[] expected = { "Connect high", "Connect low", "inventory Rooms - 全部房间" };
		int[] mainSlots = { 4, 21, 40 };
		for (int i = 0; i < mainSlots.length; i++)
		{
			Player player = op("Main" + i);
			await(player, "Main" + i + " sj open bw", "slot 21");
			player.received.clear();
			server.click(player, mainSlots[i]);
			assertTrue(player.received.get(0), player.received.get(0).endsWith(expected[i]));
		}
		// All-rooms slots 9 to 13 in sorted order: full, high, game, low, dead, then slot 4 back
		// to the main menu.
		expected = new String[] { "chat full", "Connect high", "chat in game", "Connect low", "chat offline", "inventory Rooms" };
		int[] allSlots = { 9, 10, 11, 12, 13, 4 };
		for (int i = 0; i < allSlots.length; i++)
		{
			Player player = op("All" + i);
			player.received.clear();
			server.click(player, allSlots[i]);
			assertTrue(player.received.get(0), player.received.get(0).endsWith(expected[i]));
		}
	}

	@Test
	public void pingAnswersStatusOrOff()
	{
		assertEquals("true,6,8,Waiting", Main.getInstance().ping("127.0.0.1", Fixture.highPort));
		assertEquals("off , null , null , null", Main.getInstance().ping("127.0.0.1", Fixture.deadPort));
	}

	@Test
	public void stoppedRoomTurnsOffline() throws Exception
	{
		Player bob = op("Bob");
		await(bob, "Bob sj all solo", "slot 9: WOOL:5");
		Fixture.lone.close();
		// The open menu changes only on the main thread, here the test's ticks.
		Thread.sleep(1000);
		assertEquals(5, bob.getOpenInventory().getTopInventory().getContents()[9].getDurability());
		await(bob, "Bob sj all solo", "slot 9: WOOL:14");
		bob.received.clear();
		// With lone offline, group solo has no waiting room left.
		server.handle("Bob sj fastjoin solo");
		assertEquals(Arrays.asList("chat no room"), bob.received);
	}
}
