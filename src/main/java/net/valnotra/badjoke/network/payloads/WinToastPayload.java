/*
 * Declares an empty custom packet with the joke:win_toast id; because it carries no fields,
 * sending it only signals the event.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record WinToastPayload() implements CustomPacketPayload {
    public static final Type<WinToastPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "win_toast"));
    /**
     * Nothing goes on the wire, and decoding returns this shared instance.
     */
    public static final StreamCodec<ByteBuf, WinToastPayload> STREAM_CODEC = StreamCodec.unit(new WinToastPayload());
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
