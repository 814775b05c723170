// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // Unlike the game, this accepts any characters without a check.
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    // "ns:path", or "path" meaning "minecraft:path"
    public static ResourceLocation parse(String location) {
        int i = location.indexOf(':');
        return i < 0 ? withDefaultNamespace(location) : new ResourceLocation(location.substring(0, i), location.substring(i + 1));
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    @Override
    public String toString() { return namespace + ":" + path; }
}
