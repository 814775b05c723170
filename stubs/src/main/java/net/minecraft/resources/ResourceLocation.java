// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.resources;


public final class ResourceLocation {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return null; }
    public String getNamespace() { return null; }
    public String getPath() { return null; }
    public static ResourceLocation parse(String location) { return null; }
}
