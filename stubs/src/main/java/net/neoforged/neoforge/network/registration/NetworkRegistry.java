// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/**
 * Registered payloads and their synchronous delivery: encode with the registered StreamCodec into a real netty
 * buffer, decode, run the other side's handler. Each crossing goes to standin.Trace.payloads.
 */
public final class NetworkRegistry {
    record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    private static final Map<ResourceLocation, Entry<?>> TO_CLIENT = new HashMap<>();
    private static final Map<ResourceLocation, Entry<?>> TO_SERVER = new HashMap<>();

    /** Set by the host: the local client player and the server player (single player). */
    public static Supplier<Player> clientPlayer = () -> null;
    public static Supplier<Player> serverPlayer = () -> null;
    /** The two ends' connections (the host may replace them with the client's/server's own). */
    public static Connection clientConnection = new Connection(PacketFlow.CLIENTBOUND);
    public static Connection serverConnection = new Connection(PacketFlow.SERVERBOUND);

    private NetworkRegistry() {
    }

    static <T extends CustomPacketPayload> void register(PacketFlow flow, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        Map<ResourceLocation, Entry<?>> map = flow == PacketFlow.CLIENTBOUND ? TO_CLIENT : TO_SERVER;
        if (map.containsKey(type.id())) throw new IllegalStateException("Duplicate payload registration " + type.id() + " (" + flow + ")");
        map.put(type.id(), new Entry<>(codec, handler));
    }

    public static boolean isRegistered(PacketFlow flow, ResourceLocation id) {
        return (flow == PacketFlow.CLIENTBOUND ? TO_CLIENT : TO_SERVER).containsKey(id);
    }

    /** Server to the (only) client. */
    public static void deliverToClient(CustomPacketPayload payload) {
        deliver(PacketFlow.CLIENTBOUND, payload, clientPlayer.get(), clientConnection);
    }

    /** Client to the server, as the local player's server side. */
    public static void deliverToServer(CustomPacketPayload payload) {
        deliver(PacketFlow.SERVERBOUND, payload, serverPlayer.get(), serverConnection);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PacketFlow flow, CustomPacketPayload payload, Player player, Connection connection) {
        ResourceLocation id = payload.type().id();
        Entry<T> entry = (Entry<T>) (flow == PacketFlow.CLIENTBOUND ? TO_CLIENT : TO_SERVER).get(id);
        if (entry == null)
            throw new UnsupportedOperationException("Payload " + id + " is not registered to be sent " + (flow == PacketFlow.CLIENTBOUND ? "to the client" : "to the server"));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        T decoded;
        try {
            entry.codec().encode(buf, (T) payload);
            decoded = entry.codec().decode(buf);
        } finally {
            buf.release();
        }
        standin.Trace.payload((flow == PacketFlow.CLIENTBOUND ? "S->C " : "C->S ") + id);
        entry.handler().handle(decoded, new Context(flow, player, connection));
    }

    private record Context(PacketFlow flow, Player player, Connection connection) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            try {
                task.run();
                return CompletableFuture.completedFuture(null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return CompletableFuture.failedFuture(e);
            }
        }

        @Override
        public <T> CompletableFuture<T> enqueueWork(Supplier<T> task) {
            try {
                return CompletableFuture.completedFuture(task.get());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return CompletableFuture.failedFuture(e);
            }
        }

        @Override
        public void reply(CustomPacketPayload payload) {
            if (flow == PacketFlow.CLIENTBOUND) deliverToServer(payload); else deliverToClient(payload);
        }

        @Override
        public void disconnect(Component reason) {
            connection.disconnect(reason);
        }
    }
}
