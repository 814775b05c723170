// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

/** An in-memory connection: custom payload packets are delivered at once to the other side's handler. */
public class Connection {
    private final PacketFlow receiving;
    private boolean connected = true;

    public Connection(PacketFlow receiving) {
        this.receiving = receiving;
    }

    /** A client-side connection (what Minecraft.getConnection().getConnection() returns). */
    public Connection() {
        this(PacketFlow.CLIENTBOUND);
    }

    public PacketFlow getReceiving() { return receiving; }
    public PacketFlow getSending() { return receiving.getOpposite(); }

    public void send(Packet<?> packet) {
        if (packet instanceof ServerboundCustomPayloadPacket p) {
            NetworkRegistry.deliverToServer(p.payload());
        } else if (packet instanceof ClientboundCustomPayloadPacket p) {
            NetworkRegistry.deliverToClient(p.payload());
        } else {
            standin.Trace.event("packet " + packet.getClass().getSimpleName());
        }
    }

    public void disconnect(Component reason) {
        connected = false;
        standin.Trace.event("disconnect: " + reason.getString());
    }

    public boolean isConnected() { return connected; }
}
