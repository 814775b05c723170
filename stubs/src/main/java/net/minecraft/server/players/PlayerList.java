// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** The logged-in players plus each player's saved tag (the stand-in's playerdata/<uuid>.dat, in memory). */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, CompoundTag> playerData = new LinkedHashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public MinecraftServer getServer() { return server; }
    public List<ServerPlayer> getPlayers() { return players; }
    public int getPlayerCount() { return players.size(); }
    public ServerPlayer getPlayer(UUID playerUUID) {
        for (ServerPlayer p : players) if (p.getUUID().equals(playerUUID)) return p;
        return null;
    }
    public ServerPlayer getPlayerByName(String name) {
        for (ServerPlayer p : players) if (p.getGameProfile().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    public void broadcastSystemMessage(Component message, boolean bypassHiddenChat) { standin.Trace.chat(message.getString()); }

    /**
     * Joins the player: loads its saved tag if there is one (position, inventory, attachments; level from
     * "Dimension"), then adds it to its level. The caller posts PlayerLoggedInEvent (as the host does).
     */
    public void placeNewPlayer(ServerPlayer player) {
        CompoundTag saved = playerData.get(player.getUUID());
        ServerLevel level = player.serverLevel();
        if (saved != null) {
            player.load(saved);
            ServerLevel l = server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(saved.getString("Dimension"))));
            if (l != null) level = l;
        }
        player.setLevel(level);
        player.connection = new ServerGamePacketListenerImpl(player);
        if (!players.contains(player)) players.add(player);
        level.addNewPlayer(player);
    }

    /** Logs the player out: PlayerLoggedOutEvent, save its tag, take it out of its level. */
    public void remove(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        save(player);
        player.serverLevel().removePlayerImmediately(player, net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
    }

    /** After death: full health at the overworld spawn, attachments copied by the caller's Clone handling; posts PlayerRespawnEvent. */
    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData) {
        ServerLevel overworld = server.overworld();
        player.setHealth(player.getMaxHealth());
        player.deathTime = 0;
        player.setPose(net.minecraft.world.entity.Pose.STANDING);
        player.unsetDead();
        if (player.level() != overworld) player.teleportTo(overworld, 0.5, 64, 0.5, 0f, 0f);
        else player.moveTo(0.5, overworld.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, 0, 0), 0.5, 0f, 0f);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        return player;
    }

    public void save(ServerPlayer player) {
        CompoundTag tag = new CompoundTag();
        player.saveWithoutId(tag);
        playerData.put(player.getUUID(), tag);
    }

    public void saveAll() { for (ServerPlayer p : players) save(p); }

    /** Every player's saved tag by UUID string (after saveAll). */
    public CompoundTag saveToTag() {
        saveAll();
        CompoundTag t = new CompoundTag();
        playerData.forEach((id, tag) -> t.put(id.toString(), tag.copy()));
        return t;
    }

    public void loadFromTag(CompoundTag t) {
        for (String k : t.getAllKeys()) playerData.put(UUID.fromString(k), t.getCompound(k).copy());
    }

    public CompoundTag getSavedData(UUID id) { return playerData.get(id); }

    public void removeAll() { for (ServerPlayer p : new ArrayList<>(players)) remove(p); }
}
