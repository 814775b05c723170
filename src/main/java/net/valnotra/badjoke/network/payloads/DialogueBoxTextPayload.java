/*
 * Carries free text under joke:dialogue_text, using FriendlyByteBuf's length-prefixed UTF-8 string
 * encoding.
 */
package net.valnotra.badjoke.network.payloads;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DialogueBoxTextPayload(String text) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<DialogueBoxTextPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "dialogue_text"));

    /**
     * Both directions cap the string at 32767 characters: a longer text throws when encoding, and
     * an over-long length is rejected when decoding. "hi" becomes a one-byte length of 2 followed
     * by two bytes.
     */
    public static final StreamCodec<FriendlyByteBuf, DialogueBoxTextPayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeUtf(payload.text(), 32767),
                    buf -> new DialogueBoxTextPayload(buf.readUtf(32767))
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
