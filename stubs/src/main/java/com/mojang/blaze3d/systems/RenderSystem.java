// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.pipeline.RenderCall;
import com.mojang.blaze3d.platform.GlStateManager;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

// Keeps the little render state the mod sets; no OpenGL.
public class RenderSystem {
    private static final Queue<RenderCall> recordingQueue = new ArrayDeque<>();
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};
    private static boolean blend;
    private static boolean depthTest = true;
    private static boolean depthMask = true;
    private static Supplier<ShaderInstance> shader;

    public static void blendFuncSeparate(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) { }
    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) { }
    public static void defaultBlendFunc() { }
    public static void depthMask(boolean flag) { depthMask = flag; }
    public static void disableBlend() { blend = false; }
    public static void disableDepthTest() { depthTest = false; }
    public static void enableBlend() { blend = true; }
    public static void enableDepthTest() { depthTest = true; }
    public static boolean isBlendEnabled() { return blend; }
    public static boolean isDepthTestEnabled() { return depthTest; }
    public static boolean isDepthMaskEnabled() { return depthMask; }
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier; }
    public static ShaderInstance getShader() { return shader == null ? null : shader.get(); }
    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }
    public static float[] getShaderColor() { return shaderColor; }
    public static boolean isOnRenderThread() { return true; }

    // Only queued: the host decides whether to run them (they may hold real GLFW calls).
    public static void recordRenderCall(RenderCall call) { recordingQueue.add(call); }
    public static int pendingRenderCalls() { return recordingQueue.size(); }
    public static void replayQueue() {
        RenderCall call;
        while ((call = recordingQueue.poll()) != null) {
            call.execute();
        }
    }
    // Stand-in: drop queued calls without running them.
    public static void clearQueue() { recordingQueue.clear(); }
}
