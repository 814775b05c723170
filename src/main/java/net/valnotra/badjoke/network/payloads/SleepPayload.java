/*
 * Declares a data-free custom packet registered under the joke:sleep id; only its type
 * distinguishes it on the wire.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SleepPayload() implements CustomPacketPayload {
    public static final Type<SleepPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "sleep"));
    /**
     * No bytes are encoded, and decoding returns this single instance.
     */
    public static final StreamCodec<ByteBuf, SleepPayload> STREAM_CODEC = StreamCodec.unit(new SleepPayload());
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
