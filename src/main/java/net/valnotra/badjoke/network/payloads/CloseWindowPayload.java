/*
 * Empty payload registered under joke:close_window. It carries no data, so the receiver acts only
 * on the fact that it arrived.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CloseWindowPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CloseWindowPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "close_window"));

    /**
     * The unit codec puts zero bytes on the wire and returns this single instance when decoding.
     */
    public static final StreamCodec<ByteBuf, CloseWindowPayload> STREAM_CODEC =
            StreamCodec.unit(new CloseWindowPayload());

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
