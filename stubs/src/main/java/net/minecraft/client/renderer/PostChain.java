// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class PostChain {
    private final ResourceLocation location;

    public PostChain(ResourceLocation location) { this.location = location; }

    public String getName() { return location.toString(); }
}
