// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

// delivery: encode with the registered StreamCodec into a real netty buffer, decode, run the other side's handler;
// each crossing goes to standin.Trace.payloads
public final class NetworkRegistry {
    private record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    private static final Map<ResourceLocation, Entry<?>> TO_CLIENT = new HashMap<>();
    private static final Map<ResourceLocation, Entry<?>> TO_SERVER = new HashMap<>();

    // set by the host: the local client player and the server player (single player)
    public static Supplier<Player> clientPlayer = () -> null;
    public static Supplier<Player> serverPlayer = () -> null;
    // the thread the game runs on (the host's), and the work other threads queued for it
    public static Thread hostThread;
    private static final Queue<Runnable> QUEUED = new ConcurrentLinkedQueue<>();

    private NetworkRegistry() {
    }

    static <T extends CustomPacketPayload> void register(PacketFlow flow, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        (flow == PacketFlow.CLIENTBOUND ? TO_CLIENT : TO_SERVER).put(type.id(), new Entry<>(codec, handler));
    }

    // the host runs this at each tick
    public static void runQueuedWork() {
        for (Runnable task; (task = QUEUED.poll()) != null; ) task.run();
    }

    public static boolean isRegistered(PacketFlow flow, ResourceLocation id) {
        return (flow == PacketFlow.CLIENTBOUND ? TO_CLIENT : TO_SERVER).containsKey(id);
    }

    public static void deliverToClient(CustomPacketPayload payload) {
        deliver(TO_CLIENT, "S->C ", payload, clientPlayer.get());
    }

    public static void deliverToServer(CustomPacketPayload payload) {
        deliver(TO_SERVER, "C->S ", payload, serverPlayer.get());
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Map<ResourceLocation, Entry<?>> map, String direction, CustomPacketPayload payload, Player player) {
        ResourceLocation id = payload.type().id();
        Entry<T> entry = (Entry<T>) map.get(id);
        if (entry == null) throw new UnsupportedOperationException("Payload " + id + " is not registered to be sent " + direction);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        entry.codec().encode(buf, (T) payload);
        T decoded = entry.codec().decode(buf);
        standin.Trace.payload(direction + id);
        // The handler runs before the send call returns, so decode and handler exceptions reach
        // the sender; NeoForge delivers over the connection later.
        entry.handler().handle(decoded, new IPayloadContext() {
            // on the host's thread at once; from another thread (a Swing window) at the host's next tick, as the game's main thread does
            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> done = new CompletableFuture<>();
                Runnable work = () -> {
                    try {
                        task.run();
                        done.complete(null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        done.completeExceptionally(e);
                    }
                };
                if (Thread.currentThread() == hostThread) work.run();
                else QUEUED.add(work);
                return done;
            }

            @Override
            public Player player() { return player; }
        });
    }
}
