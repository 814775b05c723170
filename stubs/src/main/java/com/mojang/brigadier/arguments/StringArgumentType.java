// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
    public static String getString(CommandContext<?> context, String name) { return null; }
    public static StringArgumentType string() { return null; }
}
