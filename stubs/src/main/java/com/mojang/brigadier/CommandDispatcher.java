// Stand-in for brigadier's CommandDispatcher: holds the command roots and dispatches a typed line.
package com.mojang.brigadier;

import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final List<LiteralArgumentBuilder<S>> roots = new ArrayList<>();

	/**
	 * Returns nothing here; brigadier's register returns the built literal node.
	 */
	public void register(LiteralArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String line, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		for (LiteralArgumentBuilder<S> root : roots) {
			Command<S> command = root.match(source, line, new ParsePosition(0), arguments);
			if (command != null) {
				return command.run(new CommandContext<>(source, arguments));
			}
		}
		throw new CommandSyntaxException("Unknown or incomplete command");
	}
}
