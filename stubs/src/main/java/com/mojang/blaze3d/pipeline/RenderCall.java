// Stand-in for Mojang's libraries (not the real library): only what this mod calls.
package com.mojang.blaze3d.pipeline;

public interface RenderCall {
    void execute();
}
