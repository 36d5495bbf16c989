// Stand-in for Minecraft's ClickEvent.
package net.minecraft.network.chat;

public class ClickEvent {
	final Action action;
	final String value;

	public ClickEvent(Action action, String value) {
		this.action = action;
		this.value = value;
	}

	/**
	 * Only RUN_COMMAND here; the game also has actions such as OPEN_URL.
	 */
	public enum Action {
		RUN_COMMAND
	}
}
