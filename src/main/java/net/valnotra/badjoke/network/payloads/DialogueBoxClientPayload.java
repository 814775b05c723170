/*
 * Sends one PhonePhrases constant under joke:dialogue_box_client as its ordinal, written as a
 * four-byte int. Both ends must share the same enum order, because reordering or inserting
 * constants shifts every id. A null phrase throws NullPointerException on ordinal() while
 * encoding.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DialogueBoxClientPayload(PhonePhrases phrase) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<DialogueBoxClientPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "dialogue_box_client"));

    public static final StreamCodec<ByteBuf, DialogueBoxClientPayload> STREAM_CODEC =
            StreamCodec.of(
                    // ENCODE: write the enum as an int
                    (buf, payload) -> buf.writeInt(payload.phrase.ordinal()),

                    // DECODE: read the int and convert it back to an enum
                    buf -> {
                        int id = buf.readInt();
                        // values() builds a fresh array on each call, and its length bounds the
                        // valid ids.
                        PhonePhrases[] values = PhonePhrases.values();

                        // Accepts only ids from 0 to length-1. With five constants, 4 maps to the
                        // last one, while 5 or -1 throws, so a malformed packet fails decoding
                        // instead of indexing past the array.
                        if (id >= 0 && id < values.length) {
                            return new DialogueBoxClientPayload(values[id]);
                        } else {
                            throw new IllegalArgumentException("Invalid PhonePhrases ID: " + id);
                        }
                    });

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
