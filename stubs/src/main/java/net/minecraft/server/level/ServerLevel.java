// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ProgressListener;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.*;

/**
 * Runs one dimension from in-memory maps: its own player list, entity ticks with their events,
 * sleep skipping and a small save tag, with none of the game's chunk loading or saving to disk.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage;
    private final StructureManager structureManager = new StructureManager();
    private final List<ServerPlayer> players = new ArrayList<>();
    private boolean allPlayersSleeping;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { this(server, dimension, null); }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, CompoundTag saved) {
        super(dimension, false);
        this.server = server;
        this.chunkSource = new ServerChunkCache(this);
        Map<String, CompoundTag> data = new HashMap<>();
        if (saved != null) {
            CompoundTag d = saved.getCompound("data");
            for (String k : d.getAllKeys()) data.put(k, d.getCompound(k));
        }
        this.dataStorage = new DimensionDataStorage(data, server.registryAccess());
        if (saved != null) load(saved);
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public RegistryAccess registryAccess() { return server.registryAccess(); }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public StructureTemplateManager getStructureManager() { return server.getStructureManager(); }
    public StructureManager structureManager() { return structureManager; }
    public Entity getEntity(UUID uniqueId) { return getEntityByUuid(uniqueId); }
    @Override public List<ServerPlayer> players() { return players; }

    public void addNewPlayer(ServerPlayer player) { addPlayer(player); }
    public void addDuringTeleport(Entity entity) { if (entity instanceof ServerPlayer p) addPlayer(p); else addFreshEntity(entity); }

    private void addPlayer(ServerPlayer player) {
        player.unsetRemoved();
        removeEntityFromLists(player);
        if (!players.contains(player)) players.add(player);
        super.addFreshEntity(player);
        chunkSource.chunkMap.refresh();
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity instanceof ServerPlayer p && !players.contains(p)) players.add(p);
        return super.addFreshEntity(entity);
    }

    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        players.remove(player);
        removeEntityFromLists(player);
        player.setRemoved(reason);
        chunkSource.chunkMap.refresh();
    }

    public void updateSleepingPlayerList() {
        allPlayersSleeping = !players.isEmpty() && players.stream().filter(p -> !p.isSpectator()).allMatch(Player::isSleeping);
    }

    public void tick(BooleanSupplier hasTimeLeft) {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTimeLeft, this));
        gameTime++;
        // Day time always advances here, with no check of the doDaylightCycle game rule as in the
        // game.
        dayTime++;
        updateSleepingPlayerList();
        if (allPlayersSleeping && players.stream().allMatch(Player::isSleepingLongEnough)) {
            dayTime = (dayTime / 24000L + 1) * 24000L;
            for (ServerPlayer p : new ArrayList<>(players)) p.stopSleepInBed(false, false);
        }
        chunkSource.chunkMap.refresh();
        for (Entity e : new ArrayList<>(entities.values())) {
            if (e.isRemoved() || e.level() != this) continue;
            tickNonPassenger(e);
        }
        for (Entity e : new ArrayList<>(entities.values())) {
            if (e.isRemoved() && !(e instanceof ServerPlayer)) removeEntityFromLists(e);
        }
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(hasTimeLeft, this));
    }

    private void tickNonPassenger(Entity e) {
        if (NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(e)).isCanceled()) return;
        if (e instanceof Player p) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(p));
        e.setOldPosAndRot();
        e.tick();
        if (e instanceof Player p) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
        NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(e));
    }

    public List<ItemEntity> itemsNear(Entity e, double r) { return getEntitiesOfClass(ItemEntity.class, e.getBoundingBox().inflate(r, 0.5, r)); }

    /**
     * Only logs the particle and returns the count of all players in the level, whereas the game
     * sends packets to players in range and counts those.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        standin.Trace.event("particle " + BuiltInRegistries.PARTICLE_TYPE.getKey(type.getType())
                + String.format(java.util.Locale.ROOT, " @%.1f,%.1f,%.1f x%d", posX, posY, posZ, particleCount));
        return players.size();
    }

    public void save(ProgressListener progress, boolean flush, boolean skipSave) {
        // Posts the save event and hands off to the server, writing no chunks itself as the game's
        // level does.
        if (skipSave) return;
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.LevelEvent.Save(this));
        server.saveWorld();
    }

    public CompoundTag saveToTag() {
        CompoundTag t = new CompoundTag();
        t.putLong("gameTime", gameTime);
        t.putLong("dayTime", dayTime);
        CompoundTag data = new CompoundTag();
        dataStorage.saveAll().forEach(data::put);
        t.put("data", data);
        return t;
    }

    private void load(CompoundTag t) {
        gameTime = t.getLong("gameTime");
        dayTime = t.getLong("dayTime");
    }
}
