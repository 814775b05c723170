// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import standin.Trace;

// Keeps the post effect state (loadEffect / shutdownEffect are recorded in Trace.events).
public class GameRenderer {
    private static final ShaderInstance POSITION_TEX_SHADER = new ShaderInstance("position_tex");
    private final Minecraft minecraft;
    private PostChain postEffect;

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public static ShaderInstance getPositionTexShader() { return POSITION_TEX_SHADER; }

    public PostChain currentEffect() { return postEffect; }

    public void loadEffect(ResourceLocation resourceLocation) {
        if (postEffect != null) postEffect.close();
        postEffect = new PostChain(resourceLocation);
        Trace.event("post effect: " + resourceLocation);
    }

    public void shutdownEffect() {
        if (postEffect != null) {
            postEffect.close();
            Trace.event("post effect off: " + postEffect.getName());
        }
        postEffect = null;
    }

    public void tick() { }

    public Minecraft getMinecraft() { return minecraft; }
}
