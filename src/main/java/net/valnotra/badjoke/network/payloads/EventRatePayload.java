/*
 * Carries one float rate under joke:event_rate.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record EventRatePayload(float val) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<EventRatePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "event_rate"));

    /**
     * Writes the value as four raw IEEE 754 bytes with no range check, so negatives, NaN and
     * infinities reach the receiver unchanged and any validation is left to whoever handles the
     * payload.
     */
    public static final StreamCodec<ByteBuf, EventRatePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeFloat(payload.val),  // write
                    buf -> new EventRatePayload(buf.readFloat())    // read
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
