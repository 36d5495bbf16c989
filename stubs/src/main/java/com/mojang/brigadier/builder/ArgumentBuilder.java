// Stand-in for brigadier's ArgumentBuilder: a command node with its requirement, command and children.
package com.mojang.brigadier.builder;

import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	public T requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return (T) this;
	}

	public T executes(Command<S> command) {
		this.command = command;
		return (T) this;
	}

	public T then(ArgumentBuilder<S, ?> argument) {
		children.add(argument);
		return (T) this;
	}

	abstract boolean read(String line, ParsePosition pos, Map<String, Object> arguments);

	// The command of the node where the line ends, or null when this branch refuses the line.
	public Command<S> match(S source, String line, ParsePosition pos, Map<String, Object> arguments) {
		if (!requirement.test(source) || !read(line, pos, arguments)) {
			return null;
		}
		int end = pos.getIndex();
		if (end == line.length()) {
			return command;
		}
		if (line.charAt(end) == ' ') {
			for (ArgumentBuilder<S, ?> child : children) {
				pos.setIndex(end + 1);
				Command<S> found = child.match(source, line, pos, arguments);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
