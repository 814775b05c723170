// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * A whole world kept in memory: blocks placed by setBlock override a fixed flat Ground per
 * dimension, every position inside build height counts as loaded, and server-side flag-1 block
 * changes, non-player spawns, sounds and explosions are written to standin.Trace rather than sent
 * to players.
 */
public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = key("minecraft:overworld");
    public static final ResourceKey<Level> NETHER = key("minecraft:the_nether");
    public static final ResourceKey<Level> END = key("minecraft:the_end");

    private final ResourceKey<Level> dimension;
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final Ground ground;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<UUID, Entity> entitiesByUuid = new HashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;
    protected long dayTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
        this.ground = Ground.forDimension(dimension);
    }

    private static ResourceKey<Level> key(String id) { return ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(id)); }

    public ResourceKey<Level> dimension() { return dimension; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    @Override public MinecraftServer getServer() { return null; }
    /**
     * Always EMPTY here, where the game returns its live registries.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
    public DamageSources damageSources() { return damageSources; }
    @Override public void close() { }

    public long getGameTime() { return gameTime; }
    @Override public long getDayTime() { return dayTime; }
    public void setDayTime(long t) { dayTime = t; }
    /**
     * The game never calls a fixed-time dimension day; here a fixed time below 13000 is day, so
     * the End (6000) is day and joke:empty (18000) is night.
     */
    public boolean isDay() { return ground.fixedTime() < 0 ? Math.floorMod(dayTime, 24000L) < 13000 : ground.fixedTime() < 13000; }
    private float rainLevel;
    public float getRainLevel(float partialTick) { return rainLevel; }
    public void setRainLevel(float strength) { this.rainLevel = Math.max(0f, Math.min(1f, strength)); }

    public int getMinBuildHeight() { return ground.minY(); }
    public int getMaxBuildHeight() { return ground.minY() + ground.height(); }
    public int getHeight() { return ground.height(); }
    public int getSeaLevel() { return 63; }
    public boolean isOutsideBuildHeight(BlockPos pos) { return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight(); }
    public boolean isLoaded(BlockPos pos) { return !isOutsideBuildHeight(pos); }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : ground.blockAt(pos.getY()).defaultBlockState();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockPos key = pos.immutable();
        BlockState old = getBlockState(key);
        if (old.equals(state)) return false;
        if (!isClientSide && (flags & 1) != 0) standin.Trace.event("block " + state + " @" + key.getX() + "," + key.getY() + "," + key.getZ());
        if (state.equals(ground.blockAt(key.getY()).defaultBlockState())) blocks.remove(key);
        else blocks.put(key, state);
        if (old.getBlock() != state.getBlock()) {
            BlockEntity be = blockEntities.remove(key);
            if (be != null) be.setRemoved();
            old.getBlock().standinOnRemove(old, this, key, state);
            if (state.getBlock() instanceof EntityBlock eb) {
                BlockEntity nbe = eb.newBlockEntity(key, state);
                if (nbe != null) setBlockEntity(nbe);
            }
            state.getBlock().standinOnPlace(state, this, key, old);
        } else {
            BlockEntity be = blockEntities.get(key);
            if (be != null) be.setBlockState(state);
        }
        // Only flag 1 acts here, running neighbour updates; flag 2's client sync and the game's
        // other flags are ignored.
        if ((flags & 1) != 0) updateNeighborsAt(key, state.getBlock());
        return true;
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        // Visits neighbours in Direction.values() order, not the game's fixed west, east, down,
        // up, north, south order.
        for (Direction d : Direction.values()) getBlockState(pos.relative(d)).handleNeighborChanged(this, pos.relative(d), block, pos, false);
    }

    /**
     * Always sets air with flags 3 and ignores isMoving, where the game leaves the fluid at pos.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    /**
     * Only an adjacent redstone block counts as a signal here, not any powered neighbour.
     */
    public boolean hasNeighborSignal(BlockPos pos) {
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values())
            if (getBlockState(pos.relative(d)).is(Blocks.REDSTONE_BLOCK)) return true;
        return false;
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        be.clearRemoved();
        blockEntities.put(be.getBlockPos(), be);
    }

    public int getHeight(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos(x, 0, z);
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            BlockState s = getBlockState(p.setY(y));
            if (s.isAir()) continue;
            boolean counts = switch (type) {
                case WORLD_SURFACE, WORLD_SURFACE_WG -> true;
                case MOTION_BLOCKING_NO_LEAVES -> s.blocksMotion() && !s.is(net.minecraft.tags.BlockTags.LEAVES);
                default -> s.blocksMotion();
            };
            if (counts) return y + 1;
        }
        return getMinBuildHeight();
    }

    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() && entity.getRemovalReason().shouldDestroy()) return false;
        if (entitiesByUuid.containsKey(entity.getUUID())) return false;
        entity.setLevel(this);
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled()) return false;
        entities.put(entity.getId(), entity);
        if (!isClientSide && !(entity instanceof Player)) standin.Trace.event(String.format(java.util.Locale.ROOT, "spawn %s @%.0f,%.0f,%.0f",
                BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()), entity.getX(), entity.getY(), entity.getZ()));
        entitiesByUuid.put(entity.getUUID(), entity);
        return true;
    }

    public void removeEntityFromLists(Entity entity) {
        if (entities.remove(entity.getId()) != null) entity.onRemovedFromLevel();
        entitiesByUuid.remove(entity.getUUID());
    }

    public Entity getEntity(int id) { return entities.get(id); }
    public Entity getEntityByUuid(UUID uuid) { return entitiesByUuid.get(uuid); }
    public Iterable<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }
    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e instanceof Player p) out.add(p);
        return out;
    }

    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values())
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(area) && (predicate == null || predicate.test(e))) out.add(e);
        return out;
    }

    public List<Entity> getEntities(Entity except, AABB area) { return getEntities(except, area, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area) { return getEntitiesOfClass(entityClass, area, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> entityClass, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (e.isRemoved() || !entityClass.isInstance(e) || !e.getBoundingBox().intersects(area)) continue;
            T t = entityClass.cast(e);
            if (filter.test(t)) out.add(t);
        }
        return out;
    }

    public Player getNearestPlayer(Entity entity, double distance) { return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), distance, false); }

    public Player getNearestPlayer(double x, double y, double z, double distance, boolean creativePlayers) {
        Player best = null;
        double bestD = -1;
        for (Player p : players()) {
            if (!p.isAlive() || p.isSpectator() || (creativePlayers && p.isCreative())) continue;
            double d = p.distanceToSqr(x, y, z);
            if ((distance < 0 || d < distance * distance) && (bestD < 0 || d < bestD)) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, Holder<SoundEvent> sound, SoundSource category, float volume, float pitch) {
        playSound(player, x, y, z, sound.value(), category, volume, pitch);
    }

    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        if (isClientSide) {
            if (player == null) playLocalSound(x, y, z, sound, category, volume, pitch, false);
            return;
        }
        standin.Trace.sound(sound.getLocation() + String.format(java.util.Locale.ROOT, " @%.0f,%.0f,%.0f", x, y, z));
    }

    public void playSound(Player player, Entity entity, SoundEvent sound, SoundSource category, float volume, float pitch) {
        playSound(player, entity.getX(), entity.getY(), entity.getZ(), sound, category, volume, pitch);
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch, boolean distanceDelay) { }

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch, boolean distanceDelay) {
        playLocalSound(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, category, volume, pitch, distanceDelay);
    }

    public void addParticle(ParticleOptions particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { }

    public Explosion explode(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction explosionInteraction) {
        Explosion e = new Explosion(this, source, x, y, z, radius);
        if (!isClientSide) {
            standin.Trace.event(String.format(java.util.Locale.ROOT, "explosion %.1f @%.0f,%.0f,%.0f %s", radius, x, y, z, explosionInteraction.name()));
            double r = radius * 2.0;
            for (Entity t : getEntities(null, new AABB(x - r, y - r, z - r, x + r, y + r, z + r))) {
                double d = Math.sqrt(t.distanceToSqr(x, y, z)) / r;
                // Unlike the game, nothing breaks, there is no knockback or exposure check, and
                // damage is (1-d)^2*7*r+1: radius 4 gives r 8, so a target 4 away (d 0.5) takes 15
                // where the game's (i*i+i)/2 form gives 22.
                if (d <= 1.0) t.hurt(damageSources.explosion(source, source), (float) ((1 - d) * (1 - d) * 7 * r + 1));
            }
        }
        return e;
    }

    public Explosion explode(Entity source, double x, double y, double z, float radius, boolean fire, Level.ExplosionInteraction explosionInteraction) {
        return explode(source, x, y, z, radius, explosionInteraction);
    }

    @Override public String toString() { return (isClientSide ? "ClientLevel" : "ServerLevel") + "[" + dimension.location() + "]"; }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER;
    }

    /**
     * layers[i] is the block at minY+i, other heights are air, and fixedTime -1 means time follows
     * dayTime; the overworld's grass top is y 63.
     */
    public record Ground(int minY, int height, List<Block> layers, long fixedTime) {
        public Block blockAt(int y) {
            int i = y - minY;
            return i >= 0 && i < layers.size() ? layers.get(i) : Blocks.AIR;
        }

        public static Ground forDimension(ResourceKey<Level> dim) {
            String id = dim.location().toString();
            List<Block> l = new ArrayList<>();
            switch (id) {
                case "minecraft:the_nether", "minecraft:the_end" -> {
                    l.add(Blocks.BEDROCK);
                    for (int y = 1; y <= 63; y++) l.add(id.endsWith("nether") ? Blocks.NETHERRACK : Blocks.END_STONE);
                    return new Ground(0, 256, l, id.endsWith("end") ? 6000 : -1);
                }
                case "joke:empty" -> {
                    l.add(Blocks.BARRIER);
                    return new Ground(0, 256, l, 18000);
                }
                default -> {
                    l.add(Blocks.BEDROCK);
                    for (int y = -63; y <= 59; y++) l.add(Blocks.STONE);
                    for (int y = 60; y <= 62; y++) l.add(Blocks.DIRT);
                    l.add(Blocks.GRASS_BLOCK);
                    return new Ground(-64, 384, l, -1);
                }
            }
        }
    }
}
