// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    /**
     * Always empty here.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }
}
