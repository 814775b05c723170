/*
 * Field-less payload registered as joke:fake_villager. The receiver reacts only to the packet's
 * arrival, since it holds no data.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record FakeVillagerPayload() implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<FakeVillagerPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "fake_villager"));

    /**
     * Encodes to zero bytes, and every decode reuses this shared instance.
     */
    public static final StreamCodec<ByteBuf, FakeVillagerPayload> STREAM_CODEC =
            StreamCodec.unit(new FakeVillagerPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
