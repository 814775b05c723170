// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** Runs the task at once (the stand-in has one thread). */
    CompletableFuture<Void> enqueueWork(Runnable task);

    <T> CompletableFuture<T> enqueueWork(Supplier<T> task);

    /** The receiving side's player: the LocalPlayer for client-bound, the ServerPlayer for server-bound payloads. */
    Player player();

    PacketFlow flow();

    Connection connection();

    void reply(CustomPacketPayload payload);

    void disconnect(Component reason);
}
