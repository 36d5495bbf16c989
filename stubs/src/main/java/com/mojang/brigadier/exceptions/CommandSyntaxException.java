// Stand-in for brigadier's CommandSyntaxException: a refused command, with the message shown.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
