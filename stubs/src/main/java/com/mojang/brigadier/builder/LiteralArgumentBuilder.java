// Stand-in for brigadier's LiteralArgumentBuilder: a node matched by one fixed word.
package com.mojang.brigadier.builder;

import java.text.ParsePosition;
import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;

	public LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	@Override
	boolean read(String line, ParsePosition pos, Map<String, Object> arguments) {
		// Prefix test only, unlike brigadier, which needs the word to end.
		if (!line.startsWith(literal, pos.getIndex())) {
			return false;
		}
		pos.setIndex(pos.getIndex() + literal.length());
		return true;
	}
}
