// Stand-in for brigadier's ArgumentType: reads one argument at pos, or gives null when none is there.
package com.mojang.brigadier.arguments;

import java.text.ParsePosition;

public interface ArgumentType<T> {
	T parse(String line, ParsePosition pos);
}
