// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
    public PostChain currentEffect() { return null; }
    public static ShaderInstance getPositionTexShader() { return null; }
    public void loadEffect(ResourceLocation resourceLocation) { }
    public void shutdownEffect() { }
}
