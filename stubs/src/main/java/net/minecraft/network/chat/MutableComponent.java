// Stand-in for Minecraft's MutableComponent: text with a style.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private final String text;
	private Style style = Style.f_131099_;

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent m_6270_(Style style) {
		this.style = style;
		return this;
	}

	@Override
	public String getString() {
		return text;
	}

	// As the console shows it: formatting codes removed, then the command run on a click.
	@Override
	public String toString() {
		String shown = text.replaceAll("§.", "");
		return style.click == null ? shown : shown + " (click: " + style.click.value + ")";
	}
}
