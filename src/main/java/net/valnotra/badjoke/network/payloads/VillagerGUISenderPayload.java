/*
 * Defines the joke:villager_gui_sender packet carrying one boolean; the codec passes writing and
 * reading to the private encode and decode helpers.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record VillagerGUISenderPayload(boolean value) implements CustomPacketPayload {
    public static final Type<VillagerGUISenderPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "villager_gui_sender"));
    public static final StreamCodec<ByteBuf, VillagerGUISenderPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> encode(buf, payload),
                    buf -> decode(buf)
            );

    /**
     * Reads the single byte that encode wrote; any nonzero byte decodes as true.
     */
    private static VillagerGUISenderPayload decode(ByteBuf buf) {
        return new VillagerGUISenderPayload(buf.readBoolean());
    }

    private static void encode(ByteBuf buf, VillagerGUISenderPayload payload) {
        // Exactly one byte per packet: 1 for true, 0 for false.
        buf.writeBoolean(payload.value);
    }
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
