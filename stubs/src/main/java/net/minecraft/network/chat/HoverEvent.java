// Stand-in for Minecraft's HoverEvent.
package net.minecraft.network.chat;

public class HoverEvent {
	final Action<?> action;
	final Object value;

	public <T> HoverEvent(Action<T> action, T value) {
		this.action = action;
		this.value = value;
	}

	/**
	 * Only the show-text action here; the game also shows items and entities.
	 */
	public static class Action<T> {
		public static final Action<Component> f_130831_ = new Action<>();
	}
}
