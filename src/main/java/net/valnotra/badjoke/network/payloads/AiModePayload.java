/*
 * Carries one boolean flag under the joke:ai_mode id. The codec writes it as a single byte and
 * reads it back, so any nonzero byte decodes as true.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record AiModePayload(boolean val) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<AiModePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "ai_mode"));

    public static final StreamCodec<ByteBuf, AiModePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeBoolean(payload.val),
                    buf -> new AiModePayload(buf.readBoolean())
            );

    /**
     * Returns the shared TYPE so the network layer can match this payload to its codec.
     */
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
