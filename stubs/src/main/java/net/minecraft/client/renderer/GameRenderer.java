// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;
import standin.Trace;

// loadEffect / shutdownEffect are recorded in Trace.events.
public class GameRenderer {
    private static final ShaderInstance POSITION_TEX_SHADER = new ShaderInstance();
    private PostChain postEffect;

    public static ShaderInstance getPositionTexShader() { return POSITION_TEX_SHADER; }

    public PostChain currentEffect() { return postEffect; }

    public void loadEffect(ResourceLocation resourceLocation) {
        // Any location is accepted because no shader file is read.
        postEffect = new PostChain(resourceLocation);
        Trace.event("post effect: " + resourceLocation);
    }

    public void shutdownEffect() {
        if (postEffect != null) Trace.event("post effect off: " + postEffect.getName());
        postEffect = null;
    }
}
