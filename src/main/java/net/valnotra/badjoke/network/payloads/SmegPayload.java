/*
 * Declares an empty custom packet with the joke:smeg id, so the receiver reacts to its type alone.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SmegPayload() implements CustomPacketPayload {
    public static final Type<SmegPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "smeg"));
    /**
     * The unit codec serializes nothing and gives back this one instance on every read.
     */
    public static final StreamCodec<ByteBuf, SmegPayload> STREAM_CODEC = StreamCodec.unit(new SmegPayload());
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
