/*
 * Carries one boolean switch under joke:item_renderer.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ItemRendererSwitchPayload(boolean value) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ItemRendererSwitchPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "item_renderer"));

    /**
     * The flag is written as one byte, 1 for true and 0 for false. When reading, any nonzero byte
     * counts as true, so a stray value such as 2 still decodes as true rather than failing.
     */
    public static final StreamCodec<ByteBuf, ItemRendererSwitchPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeBoolean(payload.value),  // write
                    buf -> new ItemRendererSwitchPayload(buf.readBoolean())    // read
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
