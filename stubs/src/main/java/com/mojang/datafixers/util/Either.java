// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.datafixers.util;


public abstract class Either<L, R> {
    public static <L, R> Either<L, R> right(R value) { return null; }
}
