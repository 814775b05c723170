/*
 * Declares an empty custom packet keyed by the joke:player id; since it has no fields, its arrival
 * alone is the message.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PlayerPayload() implements CustomPacketPayload {
    public static final Type<PlayerPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "player"));
    /**
     * The unit codec writes no bytes, and decoding hands back this single shared instance.
     */
    public static final StreamCodec<ByteBuf, PlayerPayload> STREAM_CODEC = StreamCodec.unit(new PlayerPayload());
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
