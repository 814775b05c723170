// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    // runs the task at once (the stand-in has one thread)
    CompletableFuture<Void> enqueueWork(Runnable task);

    // the receiving side's player: the LocalPlayer for client-bound, the ServerPlayer for server-bound payloads
    Player player();
}
