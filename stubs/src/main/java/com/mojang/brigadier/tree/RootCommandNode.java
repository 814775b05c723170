// Stand-in for Mojang's Brigadier (not the real library): only what this mod and the host call.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null);
    }

    @Override
    public String getName() { return ""; }
}
