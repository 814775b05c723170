// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, CompoundTag> playerData = new LinkedHashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(UUID playerUUID) {
        for (ServerPlayer p : players) if (p.getUUID().equals(playerUUID)) return p;
        return null;
    }

    public void broadcastSystemMessage(Component message, boolean bypassHiddenChat) { standin.Trace.chat(message.getString()); }

    /**
     * Loads saved data and adds the player but posts no logged-in event, join message or login
     * packets, all of which the game's version does.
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

    public void remove(ServerPlayer player) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        save(player);
        player.serverLevel().removePlayerImmediately(player, net.minecraft.world.entity.Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
    }

    // the death screen's Respawn button
    public ServerPlayer respawn(ServerPlayer player, boolean keepInventory, net.minecraft.world.entity.Entity.RemovalReason reason) {
        // The player stays where it died, while the game places the respawned player at its
        // respawn point.
        player.restoreFrom(player, keepInventory);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepInventory));
        return player;
    }

    public void save(ServerPlayer player) {
        CompoundTag tag = new CompoundTag();
        player.saveWithoutId(tag);
        playerData.put(player.getUUID(), tag);
    }

    public void saveAll() { for (ServerPlayer p : players) save(p); }

    public CompoundTag saveToTag() {
        saveAll();
        CompoundTag t = new CompoundTag();
        playerData.forEach((id, tag) -> t.put(id.toString(), tag.copy()));
        return t;
    }

    public void loadFromTag(CompoundTag t) {
        for (String k : t.getAllKeys()) playerData.put(UUID.fromString(k), t.getCompound(k).copy());
    }
}
