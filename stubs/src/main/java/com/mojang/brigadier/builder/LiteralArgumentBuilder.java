// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.brigadier.builder;


public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
}
