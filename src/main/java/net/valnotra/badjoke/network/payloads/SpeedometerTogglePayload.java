/*
 * Defines a one-boolean custom packet whose id path is speedometer rather than the class name; the
 * codec sends that boolean as one byte through encode and recovers it through decode.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SpeedometerTogglePayload(boolean value) implements CustomPacketPayload {
    /**
     * This id, not the class name, identifies the packet on the network, so its path must stay the
     * same for both sides to agree.
     */
    public static final Type<SpeedometerTogglePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "speedometer"));
    public static final StreamCodec<ByteBuf, SpeedometerTogglePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> encode(buf, payload),
                    buf -> decode(buf)
            );

    private static SpeedometerTogglePayload decode(ByteBuf buf) {
        return new SpeedometerTogglePayload(buf.readBoolean());
    }

    private static void encode(ByteBuf buf, SpeedometerTogglePayload payload) {
        buf.writeBoolean(payload.value);
    }
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
