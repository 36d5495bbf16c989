/*
 * Checks the home and ender chest commands end to end. Each run starts the console server in
 * MinecraftServer as a separate JVM on target/classes and a temporary world folder, writes all
 * console lines to its input at once, and returns everything it printed. Player lines take the
 * form "Name /command", and the console also takes op, tp and stop. Every run is a new process, so
 * ops, positions and players do not carry over. Saved data in the world folder does carry over,
 * and the restart and vanished-dimension tests rely on that.
 */
package net.mcreator.sethomepoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.MinecraftServer;

// Each test starts the stand-in server on the compiled mod and a fresh world, types lines on its
// console and checks what it prints.
class SetHomePointTest {
	/**
	 * JUnit gives each test a new empty folder, and both runs inside one test share it.
	 */
	@TempDir
	Path world;

	/**
	 * The child classpath is the jar or folder this test loaded MinecraftServer from, so both
	 * sides use the same classes. target/classes must hold the compiled mod with its
	 * META-INF/mods.toml, or the server refuses to start.
	 */
	private String run(List<String> extraDimensions, String... lines) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", Path.of(MinecraftServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString(),
				"net.minecraft.server.MinecraftServer", "target/classes", world.toString()));
		// Extra dimension ids follow the world folder, and the server adds them to its three
		// standard ones.
		command.addAll(extraDimensions);
		Process server = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Closing the input right after writing gives the server end of input, which ends its loop
		// and saves the data even without a stop line; left open, the read below would never
		// finish.
		try (OutputStream in = server.getOutputStream()) {
			in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
		}
		// All output is read before waitFor, so a full pipe cannot stall the child while the test
		// waits on it.
		String out = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		server.waitFor();
		return out;
	}

	private String run(String... lines) throws Exception {
		return run(List.of(), lines);
	}

	private static void assertPrinted(String out, String... expected) {
		for (String line : expected) {
			// The appended newline makes each expected text end a line, so "Homes restants: 1"
			// does not match "Homes restants: 12"; a text with inner newlines must match
			// consecutive lines.
			assertTrue(out.contains(line + "\n"), "expected \"" + line + "\" in:\n" + out);
		}
	}

	@Test
	void sethomeCreatesThenModifies() throws Exception {
		assertPrinted(run("Steve /sethome my base", "Steve /sethome my base"),
				"[Steve] Home 'my base' créé avec succès!", "[Steve] Home 'my base' modifié avec succès!");
	}

	@Test
	void homeTeleportsWithinAndAcrossDimensions() throws Exception {
		String out = run("Steve /sethome base", "tp Steve minecraft:the_nether 10.5 70 -3 90 15", "Steve /sethome hell",
				"tp Steve minecraft:overworld 100 80 100 45 30", "Steve /home base", "Steve /home hell");
		// Players start at 0, 64, 0 with no rotation, and the server prints the new position right
		// after any command that moved the player.
		assertPrinted(out, "[Steve] ✓ Téléportation au home 'base' réussie!\nSteve is at minecraft:overworld 0.0 64.0 0.0 0.0 0.0",
				"[Steve] ✓ Téléportation au home 'hell' réussie!\nSteve is at minecraft:the_nether 10.5 70.0 -3.0 90.0 15.0");
	}

	@Test
	void homelistAndHomesListEachHome() throws Exception {
		String out = run("Steve /sethome base", "tp Steve minecraft:the_nether 10 70 -3 0 0", "Steve /sethome hell",
				"tp Steve minecraft:the_end 5 50 6 0 0", "Steve /sethome end", "Steve /homelist", "Steve /homes");
		String lists = out.substring(out.indexOf("[Steve] === Vos Homes"));
		// From the first header on, the output must split into two equal halves, so both listing
		// commands print the same lines.
		assertEquals(lists.substring(0, lists.length() / 2), lists.substring(lists.length() / 2));
		assertPrinted(lists, "[Steve] === Vos Homes (3) ===",
				"[Steve] ▶ base - X: 0, Y: 64, Z: 0 (Overworld) (click: /home base)",
				"[Steve] ▶ hell - X: 10, Y: 70, Z: -3 (Nether) (click: /home hell)",
				"[Steve] ▶ end - X: 5, Y: 50, Z: 6 (End) (click: /home end)");
	}

	@Test
	void delhomeDeletesAndCountsTheRest() throws Exception {
		assertPrinted(run("Steve /sethome a", "Steve /sethome b", "Steve /delhome a", "Steve /home a"),
				"[Steve] ✓ Home 'a' supprimé avec succès!", "[Steve] Homes restants: 1", "[Steve] Le home 'a' n'existe pas.");
	}

	@Test
	void ecOpensOwnEnderChest() throws Exception {
		assertPrinted(run("Steve /ec"), "Steve opens container.enderchest: Steve's ender chest");
	}

	@Test
	void ecOpensAnotherPlayersEnderChestForAnOperator() throws Exception {
		assertPrinted(run("Steve /sethome base", "op Alex", "Alex /ec Steve"),
				"Alex opens Ender Chest de Steve: Steve's ender chest", "[Alex] Ouverture de l'ender chest de Steve");
	}

	@Test
	void homesPersistAcrossARestart() throws Exception {
		// The stop line ends the first run, which saves the homes before the second process reads
		// them back from the same folder.
		run("Steve /sethome base", "tp Steve minecraft:the_nether 10 70 -3 0 0", "Steve /sethome hell", "stop");
		assertPrinted(run("Steve /homelist"), "[Steve] === Vos Homes (2) ===",
				"[Steve] ▶ hell - X: 10, Y: 70, Z: -3 (Nether) (click: /home hell)");
	}

	@Test
	void sethomeRefusesLongNamesAndASixthHome() throws Exception {
		// The first name has 17 characters; the sixth new name is refused, yet resetting the
		// existing '5' at the limit still succeeds.
		String out = run("Steve /sethome 12345678901234567", "Steve /sethome 1", "Steve /sethome 2", "Steve /sethome 3",
				"Steve /sethome 4", "Steve /sethome 5", "Steve /sethome 6", "Steve /sethome 5", "Steve /homelist");
		assertPrinted(out, "[Steve] Le nom du home doit contenir entre 1 et 16 caractères.",
				"[Steve] Vous avez atteint la limite de 5 homes.", "[Steve] Home '5' modifié avec succès!",
				"[Steve] === Vos Homes (5) ===");
	}

	@Test
	void unknownHomesAndAnEmptyListAreRefused() throws Exception {
		assertPrinted(run("Steve /homelist", "Steve /home nowhere", "Steve /delhome nowhere"),
				"[Steve] Vous n'avez aucun home défini.", "[Steve] Le home 'nowhere' n'existe pas.",
				"[Steve] ✗ Le home 'nowhere' n'existe pas.");
	}

	@Test
	void customDimensionIsForOperatorsOnly() throws Exception {
		String out = run(List.of("examplemod:mining"), "Steve /sethome base", "tp Steve examplemod:mining 1 2 3 0 0",
				"Steve /sethome mine", "Steve /home base", "Steve /homelist", "Steve /delhome base", "op Steve",
				"Steve /sethome mine", "Steve /homelist", "Steve /delhome base", "Steve /home mine");
		assertPrinted(out, "[Steve] Vous ne pouvez pas créer de home dans cette dimension!",
				"[Steve] Vous ne pouvez pas vous téléporter depuis cette dimension!",
				"[Steve] Vous ne pouvez pas consulter vos homes depuis cette dimension!",
				"[Steve] Vous ne pouvez pas supprimer de home depuis cette dimension!",
				"[Steve] Home 'mine' créé avec succès!\n[Steve] ⚠ Home créé dans une dimension personnalisée\n"
						+ "[Steve] Dimension: examplemod:mining",
				"[Steve] ▶ mine - X: 1, Y: 2, Z: 3 (mining) (click: /home mine)",
				"[Steve] ⚠ Vous consultez vos homes depuis une dimension personnalisée",
				"[Steve] ⚠ Suppression effectuée depuis une dimension personnalisée",
				"[Steve] ⚠ Utilisation de dimension personnalisée\n[Steve] Dimension de départ: examplemod:mining\n"
						+ "[Steve] Dimension de destination: examplemod:mining");
	}

	@Test
	void homeInAVanishedDimensionIsRefused() throws Exception {
		// The second run leaves out the extra dimension, so the saved home names a dimension this
		// server does not load.
		run(List.of("examplemod:mining"), "op Steve", "tp Steve examplemod:mining 1 2 3 0 0", "Steve /sethome mine");
		assertPrinted(run("op Steve", "Steve /home mine"), "[Steve] Erreur: La dimension du home n'existe pas.",
				"[Steve] Dimension introuvable: examplemod:mining");
	}

	@Test
	void ecOfAnotherPlayerNeedsAnOperatorAndAnOnlinePlayer() throws Exception {
		// Before the op line, /ec with a name is refused as unknown for Steve; after it, the
		// lookup fails because Nobody never appeared on this server.
		assertPrinted(run("Alex /sethome a", "Steve /ec Alex", "op Steve", "Steve /ec Nobody"),
				"[Steve] Unknown or incomplete command", "[Steve] No player was found");
	}
}
