// Stand-in for Minecraft's MessageArgument: the rest of the line, spaces included.
package net.minecraft.commands.arguments;

import java.text.ParsePosition;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

public class MessageArgument implements ArgumentType<String> {
	public static MessageArgument m_96832_() {
		return new MessageArgument();
	}

	/**
	 * The text is taken as typed; the game's message argument also resolves entity selectors
	 * inside it.
	 */
	public static Component m_96835_(CommandContext<CommandSourceStack> context, String name) {
		return Component.m_237113_(context.getArgument(name, String.class));
	}

	@Override
	public String parse(String line, ParsePosition pos) {
		String message = line.substring(pos.getIndex());
		pos.setIndex(line.length());
		return message;
	}
}
