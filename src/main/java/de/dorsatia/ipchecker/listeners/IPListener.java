/*
 * Keeps the shared IPManager in step with logins: each join records the player's name under its
 * host address and each quit removes it. After recording, a join with two or more names on that
 * address sends the online ones to every player holding ipchecker.notify.
 */
package de.dorsatia.ipchecker.listeners;

import de.dorsatia.ipchecker.Main;
import de.dorsatia.ipchecker.managers.IPManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class IPListener implements Listener {
	private IPManager ipManager;

	public IPListener(IPManager ipManager) {
		this.ipManager = ipManager;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		String ipAddress = player.getAddress().getAddress().getHostAddress();
		ipManager.addPlayer(ipAddress, player.getName());

		List<String> playersWithSameIP = ipManager.getPlayersWithSameIP(ipAddress);
		// The joiner's own name is already in the list, so a size of two means at least one other
		// name shares the address.
		if (playersWithSameIP.size() >= 2) {
			List<String> playerNames = new ArrayList<>();
			for (String name : playersWithSameIP) {
				// Every name whose player is online is listed.
				if (Bukkit.getPlayer(name) != null) {
					playerNames.add(name);
				}
			}
			if (!playerNames.isEmpty()) {
				String message = Main.Prefix + "§cThe following players have the same IP address: §e" + String.join(", ", playerNames);
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.hasPermission("ipchecker.notify")) {
						p.sendMessage(message);
					}
				}
			}
		}
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		String ipAddress = player.getAddress().getAddress().getHostAddress();
		// The address is read the same way as on join, so the name is removed from the list it was
		// added to.
		ipManager.removePlayer(ipAddress, player.getName());

	}
}
