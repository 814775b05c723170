/*
 * Empty payload under joke:minimize_window. No data accompanies it, so the receiver acts on the
 * packet's arrival alone.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record MinimizeWindowPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<MinimizeWindowPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "minimize_window"));

    /**
     * The unit codec writes nothing, and decoding hands back this same shared instance.
     */
    public static final StreamCodec<ByteBuf, MinimizeWindowPayload> STREAM_CODEC =
            StreamCodec.unit(new MinimizeWindowPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
