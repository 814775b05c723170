/*
 * Defines the joke:screamer_mode packet holding one boolean; encode writes it and decode reads it
 * back, so the codec's whole format is that single value.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ScreamerModePayload(boolean val) implements CustomPacketPayload {
    public static final Type<ScreamerModePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "screamer_mode"));
    public static final StreamCodec<ByteBuf, ScreamerModePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> encode(buf, payload),
                    buf -> decode(buf)
            );

    /**
     * Reads one byte; Netty treats any nonzero byte as true, so the 1 that encode writes for true
     * comes back as true.
     */
    private static ScreamerModePayload decode(ByteBuf buf) {
        return new ScreamerModePayload(buf.readBoolean());
    }

    private static void encode(ByteBuf buf, ScreamerModePayload payload) {
        buf.writeBoolean(payload.val);
    }
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
