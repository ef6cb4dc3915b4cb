/*
 * Holds one process-wide map from an address string to the names recorded for it, created on the
 * first getInstance call. Lists are changed in place and handed out live, and an address is
 * dropped once its last name is removed.
 */
package de.dorsatia.ipchecker.managers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IPManager {
	private static IPManager instance;
	private Map<String, List<String>> ipToPlayerMap;

	private IPManager() {
		ipToPlayerMap = new HashMap<>();
	}

	public static IPManager getInstance() {
		if (instance == null) {
			instance = new IPManager();
		}
		return instance;
	}

	public void addPlayer(String ipAddress, String playerName) {
		// A new list is stored only when the address is not yet a key.
		List<String> playersWithSameIP = ipToPlayerMap.getOrDefault(ipAddress, new ArrayList<>());
		playersWithSameIP.add(playerName);
		ipToPlayerMap.put(ipAddress, playersWithSameIP);
	}

	public void removePlayer(String ipAddress, String playerName) {
		List<String> playersWithSameIP = ipToPlayerMap.getOrDefault(ipAddress, new ArrayList<>());
		playersWithSameIP.remove(playerName);
		if (playersWithSameIP.isEmpty()) {
			ipToPlayerMap.remove(ipAddress);
		} else {
			ipToPlayerMap.put(ipAddress, playersWithSameIP);
		}
	}

	public List<String> getPlayersWithSameIP(String ipAddress) {
		// An unknown address yields a fresh empty list that is not stored.
		return ipToPlayerMap.getOrDefault(ipAddress, new ArrayList<>());
	}
}
