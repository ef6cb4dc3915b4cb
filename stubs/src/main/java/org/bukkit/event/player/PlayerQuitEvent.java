// Stand-in for Bukkit's PlayerQuitEvent: fired before the player goes offline.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record PlayerQuitEvent(Player player) {
	public Player getPlayer() {
		return player;
	}
}
