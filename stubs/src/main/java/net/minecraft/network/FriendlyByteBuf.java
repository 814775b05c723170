// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.OpenWrappedByteBuf;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf extends OpenWrappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    /** NBT in vanilla's binary layout (compound roots only here); null is a single end byte. */
    public FriendlyByteBuf writeNbt(net.minecraft.nbt.Tag tag) {
        if (tag == null) {
            writeByte(net.minecraft.nbt.Tag.TAG_END);
            return this;
        }
        if (!(tag instanceof net.minecraft.nbt.CompoundTag compound)) throw new IllegalArgumentException("Only compound tags here: " + tag);
        try {
            net.minecraft.nbt.NbtIo.write(compound, new io.netty.buffer.ByteBufOutputStream(this));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return this;
    }

    public net.minecraft.nbt.CompoundTag readNbt() {
        if (getByte(readerIndex()) == net.minecraft.nbt.Tag.TAG_END) {
            readByte();
            return null;
        }
        try {
            return net.minecraft.nbt.NbtIo.read(new io.netty.buffer.ByteBufInputStream(this));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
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

    public FriendlyByteBuf writeResourceLocation(net.minecraft.resources.ResourceLocation id) {
        return writeUtf(id.toString());
    }

    public net.minecraft.resources.ResourceLocation readResourceLocation() {
        return net.minecraft.resources.ResourceLocation.parse(readUtf());
    }

    public FriendlyByteBuf writeEnum(Enum<?> value) {
        writeInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T readEnum(Class<T> enumClass) {
        return enumClass.getEnumConstants()[readInt()];
    }
}
