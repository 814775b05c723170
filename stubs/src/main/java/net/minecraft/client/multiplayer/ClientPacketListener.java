// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;

// The client end of the connection: the Connection the mod sends payloads through and the tab list.
public class ClientPacketListener {
    private final Connection connection;
    private final GameProfile localGameProfile;
    private final Map<UUID, PlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public ClientPacketListener(Connection connection, GameProfile localGameProfile) {
        this.connection = connection;
        this.localGameProfile = localGameProfile;
        playerInfoMap.put(localGameProfile.getId(), new PlayerInfo(localGameProfile, false));
    }

    public Connection getConnection() { return connection; }
    public GameProfile getLocalGameProfile() { return localGameProfile; }
    public void send(Packet<?> packet) { connection.send(packet); }
    public PlayerInfo getPlayerInfo(UUID uniqueId) { return playerInfoMap.get(uniqueId); }
    public Collection<PlayerInfo> getOnlinePlayers() { return playerInfoMap.values(); }

    /** Stand-in for the player-info update packet: adds (or replaces) a tab-list entry. */
    public void putPlayerInfo(PlayerInfo info) { playerInfoMap.put(info.getProfile().getId(), info); }
}
