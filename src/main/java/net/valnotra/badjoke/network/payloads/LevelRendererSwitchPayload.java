/*
 * Carries one boolean switch under joke:level_renderer.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record LevelRendererSwitchPayload(boolean value) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<LevelRendererSwitchPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "level_renderer"));

    /**
     * Uses one byte for the flag. Encoding writes 1 or 0, and decoding treats every nonzero byte
     * as true, so a corrupted value never throws but may flip the switch on.
     */
    public static final StreamCodec<ByteBuf, LevelRendererSwitchPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeBoolean(payload.value),  // write
                    buf -> new LevelRendererSwitchPayload(buf.readBoolean())    // read
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
