// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;
import com.mojang.blaze3d.platform.GlStateManager;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    private static final Queue<RenderCall> recordingQueue = new ArrayDeque<>();
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};

    /**
     * These do nothing here; in the game they set blend, depth and shader state.
     */
    public static void blendFuncSeparate(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) { }
    public static void defaultBlendFunc() { }
    public static void depthMask(boolean flag) { }
    public static void disableBlend() { }
    public static void disableDepthTest() { }
    public static void enableBlend() { }
    public static void enableDepthTest() { }
    public static void setShader(Supplier<ShaderInstance> supplier) { }
    public static void setShaderColor(float r, float g, float b, float a) { shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a; }
    // what later drawing is tinted with
    public static float[] getShaderColor() { return shaderColor; }

    // Only queued: they may hold real GLFW calls.
    public static void recordRenderCall(RenderCall call) { recordingQueue.add(call); }
}
