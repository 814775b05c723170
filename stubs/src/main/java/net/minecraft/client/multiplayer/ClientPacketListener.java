// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.network.Connection;

// The client end of the connection; the tab list holds only the local player.
public class ClientPacketListener {
    private final Connection connection;
    private final GameProfile localGameProfile;
    private final PlayerInfo localPlayerInfo;

    public ClientPacketListener(Connection connection, GameProfile localGameProfile) {
        this.connection = connection;
        this.localGameProfile = localGameProfile;
        this.localPlayerInfo = new PlayerInfo(localGameProfile, false);
    }

    public Connection getConnection() { return connection; }
    public GameProfile getLocalGameProfile() { return localGameProfile; }
    public PlayerInfo getPlayerInfo(UUID uniqueId) { return localGameProfile.getId().equals(uniqueId) ? localPlayerInfo : null; }
}
