// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.network.codec;


public interface StreamCodec<B, V> extends StreamDecoder<B, V>, StreamEncoder<B, V> {
    static <B, V> StreamCodec<B, V> of(StreamEncoder<B, V> encoder, StreamDecoder<B, V> decoder) { return null; }
    static <B, V> StreamCodec<B, V> unit(V expectedValue) { return null; }
}
