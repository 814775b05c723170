// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.vertex;

// Vertices are not drawn in the stand-in.
public interface VertexConsumer {
}
