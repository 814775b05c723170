// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.minecraft.world.level.storage.WorldData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * The in-memory game server. Make one (optionally from a saveWorld() tag), createLevel each dimension, place
 * players through getPlayerList(), then tickServer(). saveWorld() gives a tag a fresh server can start from.
 */
public abstract class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();
    private final WorldData worldData;
    private final CompoundTag savedWorld;
    private int tickCount;
    private CompoundTag lastSave;

    protected MinecraftServer() { this(null); }

    protected MinecraftServer(CompoundTag savedWorld) {
        BuiltInRegistries.bootStrap();
        this.savedWorld = savedWorld;
        long seed = savedWorld != null && savedWorld.contains("seed") ? savedWorld.getLong("seed") : 0L;
        this.worldData = new PrimaryLevelData(new LevelSettings("world", GameType.SURVIVAL, false, true), new WorldOptions(seed, true, false));
        if (savedWorld != null) playerList.loadFromTag(savedWorld.getCompound("players"));
    }

    /** Makes (or returns) the level for a dimension, loading its saved part if the server was made from a save. */
    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, k -> {
            CompoundTag lv = savedWorld == null ? null : savedWorld.getCompound("levels");
            String id = k.location().toString();
            ServerLevel l = new ServerLevel(this, k, lv != null && lv.contains(id) ? lv.getCompound(id) : null);
            NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.LevelEvent.Load(l));
            return l;
        });
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public Iterable<ServerLevel> getAllLevels() { return new ArrayList<>(levels.values()); }
    public java.util.Set<ResourceKey<Level>> levelKeys() { return levels.keySet(); }
    public PlayerList getPlayerList() { return playerList; }
    public WorldData getWorldData() { return worldData; }
    public StructureTemplateManager getStructureManager() { return structureTemplateManager; }
    public RegistryAccess.Frozen registryAccess() { return RegistryAccess.EMPTY; }
    public int getTickCount() { return tickCount; }
    public boolean isSingleplayer() { return true; }
    public boolean isDedicatedServer() { return false; }
    public boolean isSameThread() { return true; }
    public void execute(Runnable r) { r.run(); }

    /** ServerTickEvent.Pre, each level's tick (see ServerLevel.tick), ServerTickEvent.Post. */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
        for (ServerLevel level : getAllLevels()) level.tick(hasTimeLeft);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
    }

    /** {seed, players:{uuid: tag}, levels:{dimension id: level tag}}; also kept as getLastSave(). */
    public CompoundTag saveWorld() {
        CompoundTag t = new CompoundTag();
        t.putLong("seed", worldData.worldGenOptions().seed());
        t.put("players", playerList.saveToTag());
        CompoundTag lv = new CompoundTag();
        for (ServerLevel l : getAllLevels()) lv.put(l.dimension().location().toString(), l.saveToTag());
        t.put("levels", lv);
        lastSave = t;
        return t;
    }

    public boolean saveAllChunks(boolean suppressLog, boolean flush, boolean forced) { saveWorld(); return true; }
    public boolean saveEverything(boolean suppressLog, boolean flush, boolean forced) { saveWorld(); return true; }
    public CompoundTag getLastSave() { return lastSave; }

    /** Logs everyone out and saves (the host then makes a fresh server from getLastSave()). */
    public void stopServer() {
        playerList.removeAll();
        saveWorld();
    }
}
