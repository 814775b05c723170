// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

// single player: every client-bound payload reaches the one local client
public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        if (player.server.getPlayerList().getPlayers().contains(player)) // a player who left gets nothing
            NetworkRegistry.deliverToClient(payload);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload) {
        NetworkRegistry.deliverToClient(payload);
    }
}
