/*
 * Declares a field-less custom packet keyed by joke:smile; its id is the only information it
 * carries.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SmilePayload() implements CustomPacketPayload {
    public static final Type<SmilePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "smile"));
    /**
     * Encoding writes zero bytes, and decoding returns this prebuilt instance rather than
     * constructing a new one.
     */
    public static final StreamCodec<ByteBuf, SmilePayload> STREAM_CODEC = StreamCodec.unit(new SmilePayload());
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
