package com.lorrotec.ayou.ServerJoiner;

import static org.junit.Assert.fail;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

import standin.RoomServer;
import standin.StandInServer;

/**
 * Stand-in room servers on loopback and the stand-in host with the plug-in enabled on a config
 * that pings them every 100 ms. Group bw holds, in config order: low (waiting 0/8), full (waiting
 * 8/8), game (in game 5/8), dead (nothing listening) and high (waiting 6/8); group solo one waiting
 * room, lone; group none only a dead port.
 */
class Fixture
{
	static StandInServer server;
	static ServerSocket lone;
	static int highPort, deadPort;

	static void start() throws Exception
	{
		// Binding port 0 gets a free port; closing it leaves nothing listening, so pings there are
		// refused.
		ServerSocket dead = new ServerSocket(0);
		deadPort = dead.getLocalPort();
		dead.close();
		highPort = RoomServer.start(0, "Waiting", 6, 8).getLocalPort();
		// Kept open so a test can close it and watch the room go offline.
		lone = RoomServer.start(0, "Waiting", 1, 4);
		String config = "ping_delay: 100\ngui_delay: 100\ntime_out: 500\nmotd_waiting: Waiting\n"
				+ "message: {no_room: no room, full_room: full, in_game: in game, offline: offline}\n"
				+ "GuiTitle: {bw: Rooms, solo: Solo, none: None}\n"
				+ "ServerGroups:\n  bw: {low: '" + room("Waiting", 0, 8) + "', full: '" + room("Waiting", 8, 8)
				+ "', game: '" + room("Gaming", 5, 8) + "', dead: '127.0.0.1:" + deadPort + "', high: '127.0.0.1:" + highPort
				+ "'}\n  solo: {lone: '127.0.0.1:" + lone.getLocalPort() + "'}\n  none: {nothing: '127.0.0.1:" + deadPort + "'}\n";
		File folder = Files.createTempDirectory("serverjoiner").toFile();
		File data = new File(folder, "plugins/ServerJoiner");
		data.mkdirs();
		// Written before enable so the plug-in starts on these groups.
		Files.write(new File(data, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		server = new StandInServer();
		server.enable(folder);
	}

	private static String room(String motd, int online, int max) throws Exception
	{
		return "127.0.0.1:" + RoomServer.start(0, motd, online, max).getLocalPort();
	}

	/** Ticks and runs the line until the player is sent a line containing the text, for at most 10 s. */
	static List<String> await(Player player, String line, String text) throws Exception
	{
		// 100 tries with a 100 ms sleep bound the wait at about 10 s.
		for (int i = 0; i < 100; i++)
		{
			server.tick(1);
			// Cleared each try, so the returned lines come from one run of the line.
			player.received.clear();
			server.handle(line);
			List<String> lines = new ArrayList<>(player.received);
			for (String sent : lines)
				if (sent.contains(text)) return lines;
			Thread.sleep(100);
		}
		fail("'" + line + "' never showed " + text + ": " + player.received);
		// fail always throws, so this line never runs.
		return null;
	}
}
