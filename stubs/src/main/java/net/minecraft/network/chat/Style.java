// Stand-in for Minecraft's Style: the click and hover events of a component.
package net.minecraft.network.chat;

public class Style {
	public static final Style f_131099_ = new Style(null, null);
	final ClickEvent click;
	final HoverEvent hover;

	private Style(ClickEvent click, HoverEvent hover) {
		this.click = click;
		this.hover = hover;
	}

	public Style m_131142_(ClickEvent click) {
		return new Style(click, hover);
	}

	public Style m_131144_(HoverEvent hover) {
		return new Style(click, hover);
	}
}
