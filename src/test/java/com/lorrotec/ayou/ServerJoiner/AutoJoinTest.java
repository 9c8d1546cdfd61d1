/*
 * Drives the auto-join queue on the shared fixture host one tick at a time and checks what the
 * queued player is sent: title frames, action bars and the BungeeCord connect message.
 * Commands.waitplayer, the static count of queued players, reads 1 while a player waits and must
 * fall back to 0 when the queue ends.
 */
package com.lorrotec.ayou.ServerJoiner;

import static com.lorrotec.ayou.ServerJoiner.Fixture.await;
import static com.lorrotec.ayou.ServerJoiner.Fixture.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

/** The auto-join queue, its titles and action bars, run tick by tick on the stand-in host. */
public class AutoJoinTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Fixture.start();
	}

	@Test
	public void queueShowsTitlesThenConnectsWithinFiveToNineSeconds() throws Exception
	{
		Player steve = server.join("Steve");
		steve.setOp(true);
		// Waits until the main menu lists a room at slot 21, that is until three waiting rooms
		// have been pinged, so the queue title can count 3 idle rooms.
		await(steve, "Steve sj open bw", "slot 21");
		steve.received.clear();
		server.handle("Steve sj autojoin bw");
		assertEquals(1, Commands.waitplayer);
		List<Integer> frames = new ArrayList<>(), queueBars = new ArrayList<>();
		int connectTick = 0;
		for (int tick = 1; tick <= 400; tick++)
		{
			// Cleared every tick so each line read below belongs to this tick.
			steve.received.clear();
			server.tick(1);
			for (String line : steve.received)
			{
				if (line.equals("title §a匹配中 | §a空闲房间 §c3 §a排队人数 §c1") || line.startsWith("title §a匹配中.")) frames.add(tick);
				if (line.equals("actionbar §a§l你已加入房间自动匹配队列...")) queueBars.add(tick);
				if (line.endsWith("Connect high")) connectTick = tick;
			}
			if (connectTick == tick) assertEquals(Arrays.asList("title §f  | §f  ", "actionbar §a§l房间已找到,正在进入房间",
					"plugin message BungeeCord: Connect high"), steve.received.subList(steve.received.size() - 3, steve.received.size()));
		}
		// Ten title frames, one every 20 ticks from tick 1.
		assertEquals(Arrays.asList(1, 21, 41, 61, 81, 101, 121, 141, 161, 181), frames);
		assertEquals(15, queueBars.size());
		assertEquals(Integer.valueOf(2), queueBars.get(0));
		// The queue task waits 5 to 9 s from tick 1, the connect task one more second.
		assertTrue("connected at tick " + connectTick, connectTick >= 1 + 6 * 20 && connectTick <= 1 + 10 * 20);
		assertEquals(0, Commands.waitplayer);
	}

	@Test
	public void queueStartedTwiceEndsItsTitles() throws Exception
	{
		Player dave = server.join("Dave");
		dave.setOp(true);
		await(dave, "Dave sj open bw", "slot 21");
		server.handle("Dave sj autojoin bw");
		server.tick(60);
		// Queuing again at tick 60 while still queued; after 400 more ticks both queues must be
		// over, so the last 100 ticks send nothing.
		server.handle("Dave sj autojoin bw");
		server.tick(400);
		dave.received.clear();
		server.tick(100);
		assertTrue(dave.received.toString(), dave.received.isEmpty());
		assertEquals(0, Commands.waitplayer);
	}

	@Test
	public void queueWithoutWaitingRoomSaysNoRoom() throws Exception
	{
		Player alex = server.join("Alex");
		alex.setOp(true);
		server.handle("Alex sj autojoin none");
		server.tick(40);
		assertEquals(Arrays.asList("chat no room"), alex.received);
		assertEquals(0, Commands.waitplayer);
	}
}
