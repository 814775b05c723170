/*
 * Carries one boolean under joke:mob_face, sent as a single byte.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record MobFacePayload(boolean value) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<MobFacePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "mob_face"));

    /**
     * Encoding writes 1 for true and 0 for false. Decoding turns any nonzero byte into true, so
     * only an exact 0 yields false.
     */
    public static final StreamCodec<ByteBuf, MobFacePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeBoolean(payload.value),  // write
                    buf -> new MobFacePayload(buf.readBoolean())    // read
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
