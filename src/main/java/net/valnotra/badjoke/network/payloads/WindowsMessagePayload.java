/*
 * Declares a field-less custom packet registered as joke:windows_message, whose type alone conveys
 * the message.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record WindowsMessagePayload() implements CustomPacketPayload {
    public static final Type<WindowsMessagePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "windows_message"));
    /**
     * The unit codec encodes zero bytes and decodes every packet to this single prebuilt instance,
     * which works because the record holds no state.
     */
    public static final StreamCodec<ByteBuf, WindowsMessagePayload> STREAM_CODEC = StreamCodec.unit(new WindowsMessagePayload());
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
