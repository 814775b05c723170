// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/** Single player: every client-bound payload reaches the one local client; sendToServer reaches the server. */
public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        if (player == null) throw new NullPointerException("player");
        NetworkRegistry.deliverToClient(payload);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliverToClient(p);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.deliverToClient(payload);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliverToClient(p);
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.deliverToServer(payload);
        for (CustomPacketPayload p : payloads) NetworkRegistry.deliverToServer(p);
    }
}
