// Stand-in for Minecraft's MenuConstructor: builds a menu for a player.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;

@FunctionalInterface
public interface MenuConstructor {
	ChestMenu createMenu(int containerId, List<Object> playerInventory, ServerPlayer player);
}
