// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.network;

import net.minecraft.network.protocol.Packet;

public class Connection {
    public void send(Packet<?> packet) { }
}
