// Stand-in for brigadier's RequiredArgumentBuilder: a node that reads a named argument of a type.
package com.mojang.brigadier.builder;

import java.text.ParsePosition;
import java.util.Map;

import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;

	public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	@Override
	boolean read(String line, ParsePosition pos, Map<String, Object> arguments) {
		T value = type.parse(line, pos);
		if (value == null) {
			return false;
		}
		arguments.put(name, value);
		return true;
	}
}
