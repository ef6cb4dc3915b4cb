package de.dorsatia.ipchecker;

import de.dorsatia.ipchecker.commands.CheckIPCMD;
import de.dorsatia.ipchecker.listeners.IPListener;
import de.dorsatia.ipchecker.managers.IPManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {
    /**
     * Colour-coded with § codes and put in front of most plugin messages.
     */
    public static String Prefix = "§7[§2IpChecker§7] ";
	private IPManager ipManager;

    @Override
    public void onEnable() {
        // Plugin startup logic
		 // The same single IPManager is also fetched by CheckIPCMD, so join, quit and the command
		 // all share one map.
		 ipManager = IPManager.getInstance();
		Bukkit.getPluginManager().registerEvents(new IPListener(ipManager), this);
		getCommand("check-ip").setExecutor(new CheckIPCMD());
    }

    @Override
    public void onDisable() {
    }
}
