package com.lorrotec.ayou.ServerJoiner.data;

import java.net.InetSocketAddress;

/**
 * One room server of a group and its last known status; the natural order puts more players
 * online first, so a stable sort keeps rooms of equal count in config order.
 */
public class GameServer implements Comparable<GameServer>
{
	private String name;
	private String displayname;
	private InetSocketAddress address;
	/**
	 * Null before the first ping and after a failed one.
	 */
	private String motd;
	/**
	 * A room counts as offline with nobody on until a ping answers.
	 */
	private boolean online = false;
	private int playersOnline = 0;
	private int maxPlayers = 0;

	/**
	 * The arguments are reversed to sort descending, so 6 online comes before 5. Rooms with equal
	 * counts compare as 0.
	 */
	@Override
	public int compareTo(GameServer other)
	{
		return Integer.compare(other.playersOnline, this.playersOnline);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDisplayname() {
		return displayname;
	}

	public void setDisplayname(String displayname) {
		this.displayname = displayname;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public void setAddress(InetSocketAddress address) {
		this.address = address;
	}

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public int getPlayersOnline() {
		return playersOnline;
	}

	public void setPlayersOnline(int playersOnline) {
		this.playersOnline = playersOnline;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}
}
