/*
 * Empty signal payload with the id joke:bsod. It has no fields, so its arrival is the whole
 * message.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record BSODPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<BSODPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "bsod"));

    /**
     * The unit codec writes no bytes, and decoding always yields this one prebuilt instance.
     */
    public static final StreamCodec<ByteBuf, BSODPayload> STREAM_CODEC =
            StreamCodec.unit(new BSODPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
