// Stand-in for Bukkit's JavaPlugin: the plug-in's base class, created and enabled by the server.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}
