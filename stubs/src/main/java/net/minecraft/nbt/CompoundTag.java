// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.nbt;

import java.util.UUID;

public class CompoundTag {
    public boolean contains(String key) { return false; }
    public boolean getBoolean(String key) { return false; }
    public int getInt(String key) { return 0; }
    public long getLong(String key) { return 0; }
    public String getString(String key) { return null; }
    public UUID getUUID(String key) { return null; }
    public boolean hasUUID(String key) { return false; }
    public void putBoolean(String key, boolean value) { }
    public void putInt(String key, int value) { }
    public void putLong(String key, long value) { }
    public void putString(String key, String value) { }
    public void putUUID(String key, UUID value) { }
}
