// Stand-in for Minecraft's EntityArgument: one word, the name of an online player.
package net.minecraft.commands.arguments;

import java.text.ParsePosition;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument m_91466_() {
		return new EntityArgument();
	}

	public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name)
			throws CommandSyntaxException {
		ServerPlayer player = context.getSource().m_81375_().m_20194_().players.get(context.getArgument(name, String.class));
		if (player == null) {
			throw new CommandSyntaxException("No player was found");
		}
		return player;
	}

	@Override
	public String parse(String line, ParsePosition pos) {
		int start = pos.getIndex();
		int end = line.indexOf(' ', start);
		end = end < 0 ? line.length() : end;
		pos.setIndex(end);
		return end > start ? line.substring(start, end) : null;
	}
}
