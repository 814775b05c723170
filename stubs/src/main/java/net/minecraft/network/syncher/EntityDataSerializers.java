// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.network.syncher;


public class EntityDataSerializers {
    public static EntityDataSerializer<Boolean> BOOLEAN;
    public static EntityDataSerializer<String> STRING;
}
