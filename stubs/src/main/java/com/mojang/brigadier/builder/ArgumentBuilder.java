// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public T executes(Command<S> command) { return null; }
    public T then(ArgumentBuilder<S, ?> argument) { return null; }
}
