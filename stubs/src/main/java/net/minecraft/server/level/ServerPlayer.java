// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public void awardRecipesByKey(List<ResourceLocation> recipes) { }
    public ServerPlayerGameMode gameMode;
    public MinecraftServer server;
    public ServerRecipeBook getRecipeBook() { return null; }
    public ServerLevel serverLevel() { return null; }
    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yaw, float pitch) { }
}
