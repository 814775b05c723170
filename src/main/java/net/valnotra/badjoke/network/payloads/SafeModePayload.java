/*
 * Defines the joke:safe_mode packet, which carries a single boolean flag; the codec routes writing
 * to encode and reading to decode, and the two must match byte for byte.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SafeModePayload(boolean val) implements CustomPacketPayload {
    public static final Type<SafeModePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "safe_mode"));
    /**
     * The wire form is one byte: Netty writes 1 for true and 0 for false.
     */
    public static final StreamCodec<ByteBuf, SafeModePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> encode(buf, payload),
                    buf -> decode(buf)
            );

    private static SafeModePayload decode(ByteBuf buf) {
        return new SafeModePayload(buf.readBoolean());
    }

    private static void encode(ByteBuf buf, SafeModePayload payload) {
        buf.writeBoolean(payload.val);
    }
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
