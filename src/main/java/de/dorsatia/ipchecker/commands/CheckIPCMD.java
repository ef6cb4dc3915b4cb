/*
 * Handles the player IP lookup command: for a sender with ipchecker.check and an online target, it
 * reads the target's address, looks it up in the shared IPManager and reports every other name
 * recorded under it.
 */
package de.dorsatia.ipchecker.commands;

import de.dorsatia.ipchecker.Main;
import de.dorsatia.ipchecker.managers.IPManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckIPCMD implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Without the permission only the refusal is sent, and every branch returns true, so
		// Bukkit never prints the command's usage text.
		if (sender.hasPermission("ipchecker.check")) {
			if (args.length == 0) {
				sender.sendMessage(Main.Prefix + "§cUsage: /checkip <player>");
				return true;
			}

			// Only online players are found this way, so an offline name gets the not-found reply.
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				sender.sendMessage("§cPlayer not found!");
				return true;
			}

			String ipAddress = target.getAddress().getAddress().getHostAddress();
			IPManager ipManager = IPManager.getInstance();

			// A copy of the stored list, so removing the target's name leaves the recorded names as they were.
			List<String> playersWithSameIP = new ArrayList<>(ipManager.getPlayersWithSameIP(ipAddress));
			// Example: names [a, b] for the address and target a leave [b], giving the red list
			// message; a lone target leaves an empty list and the green message.
			playersWithSameIP.remove(target.getName());
			if(!(playersWithSameIP.isEmpty())) {
				sender.sendMessage(Main.Prefix + "§cThe following players are online with the same IP address as §e" + target.getName() + ": " + String.join(", ", playersWithSameIP));
			} else {
				sender.sendMessage(Main.Prefix + "§aThere are no other players online with the same IP address as §e" + target.getName());
			}

		} else {
			sender.sendMessage(Main.Prefix + "§cYou have no permission to run this command.");
		}


		return true;
	}
}
