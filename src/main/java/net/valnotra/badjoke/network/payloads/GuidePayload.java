/*
 * Empty signal payload under the id joke:guide. Its type is the whole message, since no fields
 * follow.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record GuidePayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<GuidePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "guide"));

    /**
     * The unit codec encodes nothing and returns this instance on each decode.
     */
    public static final StreamCodec<ByteBuf, GuidePayload> STREAM_CODEC =
            StreamCodec.unit(new GuidePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
