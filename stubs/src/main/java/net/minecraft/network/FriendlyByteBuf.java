// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.OpenWrappedByteBuf;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf extends OpenWrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    // NBT in vanilla's binary layout (compound roots only here)
    public FriendlyByteBuf writeNbt(Tag tag) {
        try {
            NbtIo.write((CompoundTag) tag, new ByteBufOutputStream(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public CompoundTag readNbt() {
        try {
            return NbtIo.read(new ByteBufInputStream(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The length prefix is a four-byte int and maxLength is ignored; the game writes a VarInt
     * length and rejects strings longer than maxLength.
     */
    public String readUtf(int maxLength) {
        byte[] bytes = new byte[readInt()];
        readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeUtf(String string, int maxLength) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        writeBytes(bytes);
        return this;
    }
}
