// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
    public boolean addFreshEntity(Entity entity) { return false; }
    public ResourceKey<Level> dimension() { return null; }
    public Explosion explode(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction explosionInteraction) { return null; }
    public static ResourceKey<Level> END;
    public static ResourceKey<Level> NETHER;
    public static ResourceKey<Level> OVERWORLD;
    public boolean isClientSide;
    public RandomSource random;
    public BlockEntity getBlockEntity(BlockPos pos) { return null; }
    public BlockState getBlockState(BlockPos pos) { return null; }
    public List<Entity> getEntities(Entity entity, AABB area, Predicate<? super Entity> predicate) { return null; }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area) { return null; }
    public Entity getEntity(int id) { return null; }
    public long getGameTime() { return 0; }
    public int getHeight(Heightmap.Types heightmapType, int x, int z) { return 0; }
    public int getMaxBuildHeight() { return 0; }
    public int getMinBuildHeight() { return 0; }
    public Player getNearestPlayer(Entity entity, double distance) { return null; }
    public RandomSource getRandom() { return null; }
    public int getSeaLevel() { return 0; }
    public boolean isClientSide() { return false; }
    public boolean isDay() { return false; }
    public boolean isLoaded(BlockPos pos) { return false; }
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch, boolean distanceDelay) { }
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) { }
    public void playSound(Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource category, float volume, float pitch) { }
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) { }
    public RegistryAccess registryAccess() { return null; }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return false; }
    public enum ExplosionInteraction {
        TNT, NONE;
    }
}
