// Stand-in for Minecraft's ServerPlayer: a player on the console server; what it receives is printed.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer {
	public int permissionLevel;
	private final MinecraftServer server;
	private final String name;
	private final UUID uuid;
	private final List<Object> inventory = Arrays.asList(new Object[36]);
	private final List<Object> enderChest = Arrays.asList(new Object[27]);
	private ServerLevel level;
	/**
	 * New players stand at 0, 64, 0, whatever the world's spawn is.
	 */
	private double x, y = 64, z;
	private float yaw, pitch;
	private int containerId;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		this.server = server;
		this.level = level;
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Level m_9236_() {
		return level;
	}

	public UUID m_20148_() {
		return uuid;
	}

	/**
	 * Printed to the console after the bracketed name instead of being sent to a client.
	 */
	public void m_213846_(Component message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean m_20310_(int level) {
		return permissionLevel >= level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public float m_146908_() {
		return yaw;
	}

	public float m_146909_() {
		return pitch;
	}

	public MinecraftServer m_20194_() {
		return server;
	}

	public void m_8999_(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	/**
	 * Opens nothing: it builds the menu, then prints the title and whose ender chest it views,
	 * matched by list identity.
	 */
	public void m_5893_(SimpleMenuProvider provider) {
		ChestMenu menu = provider.menu.createMenu(++containerId, inventory, this);
		for (ServerPlayer owner : server.players.values()) {
			if (owner.enderChest == menu.container) {
				System.out.println(name + " opens " + provider.title.getString() + ": " + owner.name + "'s ender chest");
			}
		}
	}

	public List<Object> m_36327_() {
		return enderChest;
	}

	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	// Where the player stands, as the console shows it after a move.
	@Override
	public String toString() {
		return name + " is at " + level.m_46472_().m_135782_() + " " + x + " " + y + " " + z + " " + yaw + " " + pitch;
	}
}
