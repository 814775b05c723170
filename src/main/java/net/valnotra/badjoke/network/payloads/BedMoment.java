/*
 * Field-less payload identified by joke:bed_moment. Receiving it is the entire signal, since
 * nothing else travels with it.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record BedMoment() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<BedMoment> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "bed_moment"));

    /**
     * Nothing is written to the buffer, and every decode hands back the same shared instance.
     */
    public static final StreamCodec<ByteBuf, BedMoment> STREAM_CODEC =
            StreamCodec.unit(new BedMoment());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
