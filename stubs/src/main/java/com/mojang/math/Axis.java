// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis ZP = degrees -> new Quaternionf().rotationZ((float) Math.toRadians(degrees));
    Quaternionf rotationDegrees(float degrees);
}
