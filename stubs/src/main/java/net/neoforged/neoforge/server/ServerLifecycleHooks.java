// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    public static MinecraftServer getCurrentServer() { return null; }
}
