// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

// in memory: a custom payload packet is delivered at once to the server's handler
public class Connection {
    private boolean connected = true;

    public Connection(PacketFlow receiving) {
    }

    public boolean isConnected() { return connected; }
    /**
     * Only clears the flag; the message goes nowhere.
     */
    public void disconnect(net.minecraft.network.chat.Component message) { connected = false; }

    public void send(Packet<?> packet) {
        if (packet instanceof ServerboundCustomPayloadPacket p) NetworkRegistry.deliverToServer(p.payload());
        else standin.Trace.event("packet " + packet.getClass().getSimpleName());
    }
}
