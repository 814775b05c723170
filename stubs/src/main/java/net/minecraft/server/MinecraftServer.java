// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.WorldData;

public abstract class MinecraftServer {
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return null; }
    public PlayerList getPlayerList() { return null; }
    public WorldData getWorldData() { return null; }
}
