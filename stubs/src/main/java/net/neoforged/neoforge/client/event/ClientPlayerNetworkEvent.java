// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
    // the client leaves the world (Minecraft.disconnect)
    public static class LoggingOut extends ClientPlayerNetworkEvent {
    }
}
