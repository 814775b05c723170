// Stand-in helper (not part of netty): makes netty's package-private WrappedByteBuf usable by the stand-in's FriendlyByteBuf.
package io.netty.buffer;

public class OpenWrappedByteBuf extends WrappedByteBuf {
    public OpenWrappedByteBuf(ByteBuf buf) {
        super(buf);
    }
}
