// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.UUID;
import net.minecraft.network.Connection;

public class ClientPacketListener {
    public Connection getConnection() { return null; }
    public PlayerInfo getPlayerInfo(UUID uniqueId) { return null; }
}
