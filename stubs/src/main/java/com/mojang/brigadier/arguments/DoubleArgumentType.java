// Stand-in for Mojang's Brigadier (not the real library): only what this mod and the host call.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private DoubleArgumentType() {
    }

    public static DoubleArgumentType doubleArg() { return new DoubleArgumentType(); }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        // NaN and Infinity parse here; Brigadier's reader rejects them.
        return reader.readDouble();
    }
}
