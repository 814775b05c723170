// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

// A stack of plain JOML matrices.
public class PoseStack {
    private final Deque<Matrix4f> poseStack = new ArrayDeque<>(List.of(new Matrix4f()));

    public Pose last() { return new Pose(poseStack.getLast()); }
    public void mulPose(Quaternionf q) { poseStack.getLast().rotate(q); }
    public void popPose() { poseStack.removeLast(); }
    public void pushPose() { poseStack.addLast(new Matrix4f(poseStack.getLast())); }
    public void scale(float x, float y, float z) { poseStack.getLast().scale(x, y, z); }
    public void translate(float x, float y, float z) { poseStack.getLast().translate(x, y, z); }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }

    /**
     * Holds no normal matrix, unlike the game's Pose.
     */
    public record Pose(Matrix4f pose) { }
}
