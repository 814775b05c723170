/*
 * Field-less payload sent under joke:config_screen. The packet id alone tells the receiver what to
 * do, because no data follows it.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ConfigScreenPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ConfigScreenPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "config_screen"));

    /**
     * The unit codec encodes nothing, and each decode returns this same preallocated instance.
     */
    public static final StreamCodec<ByteBuf, ConfigScreenPayload> STREAM_CODEC =
            StreamCodec.unit(new ConfigScreenPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
