// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ProgressListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** A server dimension: ticks entities with NeoForge's tick events, keeps saved data, loaded chunks, structures. */
public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final DimensionDataStorage dataStorage;
    private final StructureManager structureManager = new StructureManager();
    private final List<ServerPlayer> players = new ArrayList<>();
    private boolean allPlayersSleeping;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) { this(server, dimension, null); }

    /** With saved: the level's part of MinecraftServer.saveWorld() (time, changed blocks, entities, saved data). */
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
    @Override public ServerLevel getLevel() { return this; }
    @Override public RegistryAccess registryAccess() { return server.registryAccess(); }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public StructureTemplateManager getStructureManager() { return server.getStructureManager(); }
    public StructureManager structureManager() { return structureManager; }
    public long getSeed() { return server.getWorldData().worldGenOptions().seed(); }
    public Entity getEntity(UUID uniqueId) { return getEntityByUuid(uniqueId); }
    @Override public List<ServerPlayer> players() { return players; }
    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) { return players.stream().filter(filter).map(p -> (ServerPlayer) p).toList(); }
    public ServerPlayer getRandomPlayer() { return players.isEmpty() ? null : players.get(random.nextInt(players.size())); }

    // --- players ---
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

    public boolean areAllPlayersSleeping() { return allPlayersSleeping; }

    // --- ticking ---
    /** One game tick of this level, as the contract's runtime model says. */
    public void tick(BooleanSupplier hasTimeLeft) {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTimeLeft, this));
        gameTime++;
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

    // --- effects ---
    /** Recorded in standin.Trace.events as "particle <id> @x,y,z xN". */
    public <T extends ParticleOptions> int sendParticles(T type, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double speed) {
        standin.Trace.event("particle " + BuiltInRegistries.PARTICLE_TYPE.getKey(type.getType())
                + String.format(java.util.Locale.ROOT, " @%.1f,%.1f,%.1f x%d", posX, posY, posZ, particleCount));
        return players.size();
    }

    public boolean addWithUUID(Entity entity) { return addFreshEntity(entity); }
    public void strikeLightning(Entity bolt) { addFreshEntity(bolt); }

    // --- save / load ---
    /** Saves through the server (players and all levels), as the game's ServerLevel.save does for its part. */
    public void save(ProgressListener progress, boolean flush, boolean skipSave) {
        if (skipSave) return;
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.LevelEvent.Save(this));
        server.saveWorld();
    }

    /** {gameTime, dayTime, data:{name:{data:...}}, blocks:[{x,y,z,block,props}], entities:[...]} */
    public CompoundTag saveToTag() {
        CompoundTag t = new CompoundTag();
        t.putLong("gameTime", gameTime);
        t.putLong("dayTime", dayTime);
        CompoundTag data = new CompoundTag();
        dataStorage.saveAll().forEach(data::put);
        t.put("data", data);
        ListTag blocks = new ListTag();
        changedBlocks().forEach((pos, state) -> {
            CompoundTag b = new CompoundTag();
            b.putInt("x", pos.getX());
            b.putInt("y", pos.getY());
            b.putInt("z", pos.getZ());
            b.putString("block", String.valueOf(BuiltInRegistries.BLOCK.getKey(state.getBlock())));
            CompoundTag props = new CompoundTag();
            state.getValues().forEach((p, v) -> props.putString(p.getName(), name(p, v)));
            b.put("props", props);
            blocks.add(b);
        });
        t.put("blocks", blocks);
        ListTag ents = new ListTag();
        for (Entity e : getAllEntities()) {
            if (e instanceof Player) continue;
            CompoundTag et = new CompoundTag();
            if (e.save(et)) ents.add(et);
        }
        t.put("entities", ents);
        return t;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String name(Property p, Comparable v) { return p.getName(v); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void load(CompoundTag t) {
        gameTime = t.getLong("gameTime");
        dayTime = t.getLong("dayTime");
        ListTag blocks = t.getList("blocks", Tag.TAG_COMPOUND);
        for (int i = 0; i < blocks.size(); i++) {
            CompoundTag b = blocks.getCompound(i);
            Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(b.getString("block")));
            if (block == null) continue;
            BlockState state = block.defaultBlockState();
            CompoundTag props = b.getCompound("props");
            for (String k : props.getAllKeys()) {
                Property p = block.getStateDefinition().getProperty(k);
                if (p != null) {
                    var v = p.getValue(props.getString(k));
                    if (v.isPresent()) state = state.setValue(p, (Comparable) v.get());
                }
            }
            setBlock(new BlockPos(b.getInt("x"), b.getInt("y"), b.getInt("z")), state, 2);
        }
        ListTag ents = t.getList("entities", Tag.TAG_COMPOUND);
        for (int i = 0; i < ents.size(); i++) {
            CompoundTag et = ents.getCompound(i);
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(et.getString("id")));
            Entity e = type == null ? null : type.create(this);
            if (e == null) continue;
            e.load(et);
            addFreshEntity(e);
        }
    }
}
