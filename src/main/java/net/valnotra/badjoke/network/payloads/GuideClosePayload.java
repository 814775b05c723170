/*
 * Field-less payload identified by joke:guide_close. The receiver acts purely on its arrival,
 * because the packet carries no data.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record GuideClosePayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<GuideClosePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "guide_close"));

    /**
     * Writes zero bytes and decodes to this one shared instance.
     */
    public static final StreamCodec<ByteBuf, GuideClosePayload> STREAM_CODEC =
            StreamCodec.unit(new GuideClosePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
