/*
 * Signal-only payload under joke:force_distance. No fields are carried, so the id alone tells the
 * receiver what happened.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ForceDistancePayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ForceDistancePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "force_distance"));

    /**
     * The unit codec writes no bytes and always decodes to this same instance.
     */
    public static final StreamCodec<ByteBuf, ForceDistancePayload> STREAM_CODEC =
            StreamCodec.unit(new ForceDistancePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
