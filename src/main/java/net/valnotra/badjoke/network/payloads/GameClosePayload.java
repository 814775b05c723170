/*
 * Carries one int under joke:game_close, written as four bytes by Netty's writeInt.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record GameClosePayload(int value) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<GameClosePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "game_close"));

    /**
     * Any int round-trips, including zero and negatives, because no bounds are checked here. For
     * example, -1 is sent as four 0xFF bytes and read back as -1.
     */
    public static final StreamCodec<ByteBuf, GameClosePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeInt(payload.value),  // write
                    buf -> new GameClosePayload(buf.readInt())    // read
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
