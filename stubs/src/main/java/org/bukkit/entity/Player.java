// Stand-in for Bukkit's Player: an op holds every permission, any other player none.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final InetSocketAddress address;
	private boolean op;

	public Player(String name, String ip) {
		this.name = name;
		address = new InetSocketAddress(ip, 25565);
	}

	public String getName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Ignores the permission name, unlike Bukkit; only op status counts here.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
