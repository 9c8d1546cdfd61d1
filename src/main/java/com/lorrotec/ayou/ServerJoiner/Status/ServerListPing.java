package com.lorrotec.ayou.ServerJoiner.Status;

import com.lorrotec.ayou.ServerJoiner.Settings;
import com.lorrotec.ayou.ServerJoiner.data.GameServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Asks a room server for its status with the legacy server-list ping: 0xFE 0x01 is answered by a
 * 0xFF packet holding a 16-bit length in characters and UTF-16BE text
 * "§1", protocol, version, motd, online, max, separated by NUL characters.
 */
public class ServerListPing
{
	public boolean updateStatus(GameServer server)
	{
		try (Socket socket = new Socket())
		{
			// Both the connect and every read give up after Settings.time_out; without the read
			// timeout, a server that accepts but never replies would block here.
			socket.connect(server.getAddress(), Settings.time_out);
			socket.setSoTimeout(Settings.time_out);
			OutputStream out = socket.getOutputStream();
			out.write(new byte[] { (byte) 0xFE, 0x01 });
			out.flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			if (in.readUnsignedByte() != 0xFF) throw new IOException("not a status reply");
			// The length counts UTF-16 characters of two bytes each, so a length of 20 reads 40
			// bytes.
			byte[] text = new byte[in.readUnsignedShort() * 2];
			in.readFully(text);
			String[] fields = new String(text, StandardCharsets.UTF_16BE).split("\0");
			if (!fields[0].equals("§1") || fields.length < 6) throw new IOException("unknown status format");
			server.setPlayersOnline(Integer.parseInt(fields[4]));
			server.setMaxPlayers(Integer.parseInt(fields[5]));
			server.setMotd(fields[3]);
			server.setOnline(true);
			return true;
		}
		catch (Exception ex)
		{
			// Any failure, whether a timeout or a non-numeric count, marks the server offline.
			server.setOnline(false);
			server.setMotd(null);
			server.setPlayersOnline(0);
			return false;
		}
	}
}
