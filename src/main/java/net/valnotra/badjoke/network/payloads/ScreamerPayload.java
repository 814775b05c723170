/*
 * Declares an empty custom packet under the joke:screamer id; it transports no data, so receiving
 * it is the whole signal.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ScreamerPayload() implements CustomPacketPayload {
    public static final Type<ScreamerPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "screamer"));
    /**
     * The unit codec puts zero bytes on the wire, and decoding yields this shared instance.
     */
    public static final StreamCodec<ByteBuf, ScreamerPayload> STREAM_CODEC = StreamCodec.unit(new ScreamerPayload());
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
