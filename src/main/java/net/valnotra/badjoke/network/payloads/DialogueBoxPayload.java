/*
 * Transfers one PhonePhrases constant under joke:dialogue_box, encoded by ordinal. Because
 * ordinals follow declaration order, changing the enum on only one side would make the same int
 * mean a different phrase.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DialogueBoxPayload(PhonePhrases phrase) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<DialogueBoxPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "dialogue_box"));

    public static final StreamCodec<ByteBuf, DialogueBoxPayload> STREAM_CODEC =
            StreamCodec.of(
                    // ENCODE: write the enum as an int
                    (buf, payload) -> buf.writeInt(payload.phrase.ordinal()),

                    // DECODE: read the int and convert it back to an enum
                    buf -> {
                        int id = buf.readInt();
                        PhonePhrases[] values = PhonePhrases.values();

                        // Guards the array lookup. For example, with four constants only 0 through
                        // 3 are valid, and 4 or -2 raises IllegalArgumentException rather than
                        // ArrayIndexOutOfBoundsException, so a bad id surfaces as a clear decode
                        // error.
                        if (id >= 0 && id < values.length) {
                            return new DialogueBoxPayload(values[id]);
                        } else {
                            throw new IllegalArgumentException("Invalid PhonePhrases ID: " + id);
                        }
                    });

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
