// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface Command<S> {
    public int run(CommandContext<S> context) throws CommandSyntaxException;
}
