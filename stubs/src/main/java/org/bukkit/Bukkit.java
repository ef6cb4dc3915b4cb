// Stand-in for the Bukkit API and a Minecraft server: loads plugin.yml, enables the plug-in and reads console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
	// Online players, keyed by their lower-case name.
	private static final Map<String, Player> players = new LinkedHashMap<>();
	private static final Map<String, Command> commands = new HashMap<>();
	private static final PluginManager pluginManager = new PluginManager();
	// The console holds every permission and prints messages as they are.
	private static final CommandSender console = new CommandSender() {
		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			System.out.println(message);
		}
	};

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	// Declares the commands of plugin.yml with their aliases, then creates and enables its main class.
	@SuppressWarnings("unchecked")
	public static void enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, entry) -> {
			Command command = new Command();
			commands.put(name, command);
			for (Object alias : (List<Object>) entry.getOrDefault("aliases", List.of())) {
				commands.put((String) alias, command);
			}
		});
		((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	// One console line: join NAME IP, quit NAME, op NAME, as NAME LABEL ARGS... or LABEL ARGS...
	public static void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
			case "join" -> {
				Player player = new Player(words[1], words[2]);
				players.put(words[1].toLowerCase(), player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			case "quit" -> {
				pluginManager.callEvent(new PlayerQuitEvent(getPlayer(words[1])));
				players.remove(words[1].toLowerCase());
			}
			case "op" -> getPlayer(words[1]).setOp(true);
			case "as" -> dispatch(getPlayer(words[1]), Arrays.copyOfRange(words, 2, words.length));
			default -> dispatch(console, words);
		}
	}

	private static void dispatch(CommandSender sender, String[] words) {
		Command command = commands.get(words[0]);
		if (command == null) {
			System.out.println("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (!line.isBlank()) {
				run(line);
			}
		}
	}
}
