/*
 * Empty payload under joke:game. It has no fields, so receiving it is the entire signal.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record GamePayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<GamePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "game"));

    /**
     * Nothing goes on the wire, and decoding yields this prebuilt instance every time.
     */
    public static final StreamCodec<ByteBuf, GamePayload> STREAM_CODEC =
            StreamCodec.unit(new GamePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
