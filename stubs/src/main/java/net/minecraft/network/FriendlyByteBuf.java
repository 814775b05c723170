// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.OpenWrappedByteBuf;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf extends OpenWrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    public String readUtf() {
        return readUtf(32767);
    }

    public String readUtf(int maxLength) {
        int len = readInt();
        if (len > maxLength * 4) throw new IllegalStateException("String too long: " + len);
        byte[] bytes = new byte[len];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeUtf(String string) {
        return writeUtf(string, 32767);
    }

    public FriendlyByteBuf writeUtf(String string, int maxLength) {
        if (string.length() > maxLength) throw new IllegalStateException("String too long: " + string.length());
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }
}
