/*
 * Defines the joke:step packet carrying x, y, z, dx and dz as doubles; encode writes all five and
 * decode reads them back in the same order.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record StepPayload(double x, double y, double z, double dx, double dz) implements CustomPacketPayload {
    public static final Type<StepPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("joke", "step"));
    public static final StreamCodec<ByteBuf, StepPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> encode(buf, payload),
                    buf -> decode(buf)
            );

    private static StepPayload decode(ByteBuf buf) {
        // Java evaluates arguments left to right, so the five reads fill x, y, z, dx and dz in the
        // order encode wrote them.
        return new StepPayload(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    private static void encode(ByteBuf buf, StepPayload payload) {
        // Each double takes 8 bytes, so the packet body is 5 × 8 = 40 bytes.
        buf.writeDouble(payload.x);
        buf.writeDouble(payload.y);
        buf.writeDouble(payload.z);
        buf.writeDouble(payload.dx);
        buf.writeDouble(payload.dz);
    }
    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
