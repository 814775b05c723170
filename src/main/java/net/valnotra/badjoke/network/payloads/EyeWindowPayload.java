/*
 * Empty payload under joke:eye_window. The packet type itself is the message, since no fields are
 * sent.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record EyeWindowPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<EyeWindowPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "eye_window"));

    /**
     * The unit codec writes nothing, and decoding returns this one instance.
     */
    public static final StreamCodec<ByteBuf, EyeWindowPayload> STREAM_CODEC =
            StreamCodec.unit(new EyeWindowPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
