// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

// A stack of plain JOML matrices.
public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        poseStack.add(new Pose(new Matrix4f()));
    }

    public void mulPose(Quaternionf q) { last().pose.rotate(q); }
    public void popPose() {
        if (poseStack.size() <= 1) throw new IllegalStateException("PoseStack underflow");
        poseStack.removeLast();
    }
    public void pushPose() { poseStack.addLast(new Pose(new Matrix4f(last().pose))); }
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public Pose last() { return poseStack.getLast(); }
    /** True when only the root pose is left (every push was popped). */
    public boolean clear() { return poseStack.size() == 1; }
    public void setIdentity() { last().pose.identity(); }

    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }

        public Matrix4f pose() { return pose; }
    }
}
