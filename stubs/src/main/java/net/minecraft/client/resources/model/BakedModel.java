// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.resources.model;

public interface BakedModel {
    BakedModel EMPTY = new BakedModel() { };
}
