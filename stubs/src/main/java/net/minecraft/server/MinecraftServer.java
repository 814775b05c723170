// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.*;
import java.util.function.BooleanSupplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public abstract class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private final StructureTemplateManager structureTemplateManager = new StructureTemplateManager();
    private final WorldData worldData;
    private final CompoundTag savedWorld;
    private int tickCount;
    private CompoundTag lastSave;
    private GameProfile singleplayerProfile;

    protected MinecraftServer() { this(null); }

    /**
     * State is loaded from an in-memory tag, not from disk: only the seed and the players and
     * levels compounds are read back, and the world settings are fixed.
     */
    protected MinecraftServer(CompoundTag savedWorld) {
        BuiltInRegistries.bootStrap();
        this.savedWorld = savedWorld;
        long seed = savedWorld != null && savedWorld.contains("seed") ? savedWorld.getLong("seed") : 0L;
        this.worldData = new PrimaryLevelData(new LevelSettings("world", GameType.SURVIVAL, false, true), new WorldOptions(seed, true, false));
        if (savedWorld != null) playerList.loadFromTag(savedWorld.getCompound("players"));
    }

    /**
     * Each level is made on its first request rather than at startup, and posts LevelEvent.Load
     * once.
     */
    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, k -> {
            CompoundTag levelTags = savedWorld == null ? null : savedWorld.getCompound("levels");
            String id = k.location().toString();
            ServerLevel level = new ServerLevel(this, k, levelTags != null && levelTags.contains(id) ? levelTags.getCompound(id) : null);
            NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.level.LevelEvent.Load(level));
            return level;
        });
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    // the single-player owner, in a world with commands allowed: level 4; no one else is an operator
    public void setSingleplayerProfile(GameProfile profile) { singleplayerProfile = profile; }
    public boolean isSingleplayerOwner(GameProfile profile) { return singleplayerProfile != null && profile.getName().equalsIgnoreCase(singleplayerProfile.getName()); }
    public int getProfilePermissions(GameProfile profile) { return isSingleplayerOwner(profile) ? 4 : 0; }
    public Iterable<ServerLevel> getAllLevels() { return new ArrayList<>(levels.values()); }
    public PlayerList getPlayerList() { return playerList; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }
    public WorldData getWorldData() { return worldData; }
    public StructureTemplateManager getStructureManager() { return structureTemplateManager; }
    /**
     * This always returns the empty registry access; the game's server returns its loaded
     * registries.
     */
    public RegistryAccess.Frozen registryAccess() { return RegistryAccess.EMPTY; }

    /**
     * Only the tick events and each level's tick run here; there is no autosave.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        tickCount++;
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
        for (ServerLevel level : getAllLevels()) level.tick(hasTimeLeft);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
    }

    public CompoundTag saveWorld() {
        CompoundTag t = new CompoundTag();
        t.putLong("seed", worldData.worldGenOptions().seed());
        t.put("players", playerList.saveToTag());
        CompoundTag levelTags = new CompoundTag();
        for (ServerLevel level : getAllLevels()) levelTags.put(level.dimension().location().toString(), level.saveToTag());
        t.put("levels", levelTags);
        lastSave = t;
        return t;
    }
}
