/*
 * Defines the joke:screen_filter packet carrying a single boolean; its codec delegates to the
 * private encode and decode helpers, which write and read that one value.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ScreenFilterPayload(boolean val) implements CustomPacketPayload {
    public static final Type<ScreenFilterPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "screen_filter"));
    public static final StreamCodec<ByteBuf, ScreenFilterPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> encode(buf, payload),
                    buf -> decode(buf)
            );

    private static ScreenFilterPayload decode(ByteBuf buf) {
        return new ScreenFilterPayload(buf.readBoolean());
    }

    private static void encode(ByteBuf buf, ScreenFilterPayload payload) {
        // Any field added here must also be read by decode in the same order, or the receiver
        // would misread the buffer.
        buf.writeBoolean(payload.val);
    }
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
