// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.brigadier.arguments;


public interface ArgumentType<T> {
}
