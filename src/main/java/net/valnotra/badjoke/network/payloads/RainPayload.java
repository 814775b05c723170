/*
 * Declares an empty custom packet keyed by the joke:rain id, whose arrival alone serves as the
 * signal.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record RainPayload() implements CustomPacketPayload {
    public static final Type<RainPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "rain"));
    /**
     * Nothing is written to the buffer, and every decode returns this one prebuilt instance; since
     * the record has no fields, it equals any instance that was sent.
     */
    public static final StreamCodec<ByteBuf, RainPayload> STREAM_CODEC = StreamCodec.unit(new RainPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
