// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
    public void mulPose(Quaternionf q) { }
    public void popPose() { }
    public void pushPose() { }
    public void scale(float x, float y, float z) { }
    public void translate(float x, float y, float z) { }
}
