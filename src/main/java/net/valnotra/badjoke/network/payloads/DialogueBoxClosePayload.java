/*
 * Sends a PhonePhrases constant by ordinal under the id joke:dialogue_box_server, as a four-byte
 * int. The ordinal scheme ties the wire value to declaration order, so both sides need an
 * identical enum.
 */
package net.valnotra.badjoke.network.payloads;

import io.netty.buffer.ByteBuf;

import net.valnotra.badjoke.scare.PhonePhrases;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record DialogueBoxClosePayload(PhonePhrases phrase) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<DialogueBoxClosePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("joke", "dialogue_box_server"));

    public static final StreamCodec<ByteBuf, DialogueBoxClosePayload> STREAM_CODEC =
            StreamCodec.of(
                    (buf, payload) -> buf.writeInt(payload.phrase.ordinal()),

                    buf -> {
                        int id = buf.readInt();
                        PhonePhrases[] values = PhonePhrases.values();
                        // Range check on the decoded id: if the enum had three constants, ids 0, 1
                        // and 2 decode, while 3 or any negative value throws
                        // IllegalArgumentException and the packet is rejected.
                        if (id >= 0 && id < values.length) {
                            return new DialogueBoxClosePayload(values[id]);
                        } else {
                            throw new IllegalArgumentException("Invalid PhonePhrases ID: " + id);
                        }
                    });

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
