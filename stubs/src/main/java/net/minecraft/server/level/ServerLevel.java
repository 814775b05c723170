// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.server.level;

import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ProgressListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerChunkCache getChunkSource() { return null; }
    public Entity getEntity(UUID uniqueId) { return null; }
    public MinecraftServer getServer() { return null; }
    public StructureTemplateManager getStructureManager() { return null; }
    public void save(ProgressListener progress, boolean flush, boolean skipSave) { }
    public <T extends ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) { return 0; }
    public StructureManager structureManager() { return null; }
    public void updateSleepingPlayerList() { }
}
