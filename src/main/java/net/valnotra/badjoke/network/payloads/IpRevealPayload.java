/*
 * Field-less payload under joke:ip_reveal. Nothing but the packet id is transmitted, so the
 * receiver responds to arrival alone.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record IpRevealPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<IpRevealPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "ip_reveal"));

    /**
     * The unit codec produces no bytes, and every decode gives back this one instance.
     */
    public static final StreamCodec<ByteBuf, IpRevealPayload> STREAM_CODEC =
            StreamCodec.unit(new IpRevealPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
