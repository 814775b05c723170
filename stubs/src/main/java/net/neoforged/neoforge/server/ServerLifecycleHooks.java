// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    // set by the host when the integrated server starts
    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }
}
