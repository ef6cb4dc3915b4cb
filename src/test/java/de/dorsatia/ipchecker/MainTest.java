/*
 * Drives the plug-in through the Bukkit stub's console and compares the captured output with the
 * exact messages. Players joined in one test stay online for the others, so each test uses its own
 * names and its own 10.x address block.
 */
package de.dorsatia.ipchecker;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MainTest {
	@BeforeAll
	static void enable() throws Exception {
		Bukkit.enable();
	}

	// Runs console lines as a user types them and returns what they print.
	private static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// UTF-8 on both ends keeps the § colour codes intact.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			for (String line : lines) {
				Bukkit.run(line);
			}
		} finally {
			// Restored in finally so that a throwing command cannot keep capturing later output.
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	void checkIpNeedsANameAndThePermission() throws Exception {
		String usage = Main.Prefix + "§cUsage: /checkip <player>\n";
		assertEquals(usage + usage, run("check-ip", "checkip"));
		// Ann is no op, so the stub refuses her; the reply goes to her and so carries her name.
		assertEquals("[Ann] " + Main.Prefix + "§cYou have no permission to run this command.\n", run("join Ann 10.1.0.1", "as Ann check-ip Ann"));
	}

	@Test
	void checkIpListsTheOthersOnTheAddress() throws Exception {
		run("join Ben 10.2.0.1", "join Cid 10.2.0.1", "join Dan 10.2.0.2");
		assertEquals(Main.Prefix + "§cThe following players are online with the same IP address as §eCid: Ben\n", run("check-ip Cid"));
		String alone = Main.Prefix + "§aThere are no other players online with the same IP address as §e";
		assertEquals(alone + "Dan\n", run("check-ip Dan"));
		assertEquals(alone + "Ben\n", run("quit Cid", "check-ip Ben"));
	}

	@Test
	void joinAlertsNotifyHoldersWhenAnAddressIsShared() throws Exception {
		run("join Eve 10.3.0.9", "op Eve", "join Fay 10.3.0.1");
		assertEquals("[Eve] " + Main.Prefix + "§cThe following players have the same IP address: §eFay, Gil\n", run("join Gil 10.3.0.1"));
		// Hal's address is shared with nobody, so no alert is printed.
		assertEquals("", run("join Hal 10.3.0.2"));
	}
}
