// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.brigadier.context;


public class CommandContext<S> {
    public S getSource() { return null; }
}
