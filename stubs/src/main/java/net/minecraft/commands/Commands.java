// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

public class Commands {
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) { return null; }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return null; }
}
