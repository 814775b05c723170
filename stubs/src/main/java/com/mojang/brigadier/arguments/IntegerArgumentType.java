// Stand-in for Mojang's Brigadier (not the real library): only what this mod and the host call.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min;

    private IntegerArgumentType(int min) {
        this.min = min;
    }

    public static IntegerArgumentType integer() { return new IntegerArgumentType(Integer.MIN_VALUE); }
    public static IntegerArgumentType integer(int min) { return new IntegerArgumentType(min); }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int v = reader.readInt();
        // The cursor stays past a too-small number; Brigadier resets it to the number's start
        // before throwing.
        if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
        return v;
    }
}
