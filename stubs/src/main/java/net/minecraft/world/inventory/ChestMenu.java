// Stand-in for Minecraft's ChestMenu: a chest view on a container's slots.
package net.minecraft.world.inventory;

import java.util.List;

public class ChestMenu {
	public final List<Object> container;

	private ChestMenu(List<Object> container) {
		this.container = container;
	}

	public static ChestMenu m_39237_(int containerId, List<Object> playerInventory, List<Object> container) {
		return new ChestMenu(container);
	}
}
