// Stand-in for Minecraft's SimpleMenuProvider: a menu to open, with its title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public class SimpleMenuProvider {
	public final MenuConstructor menu;
	public final Component title;

	public SimpleMenuProvider(MenuConstructor menu, Component title) {
		this.menu = menu;
		this.title = title;
	}
}
