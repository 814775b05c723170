// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType {
    /**
     * Each call makes a new object in this stub, unlike Minecraft, which memoizes one per texture.
     */
    private static RenderType of(ResourceLocation texture) { return new RenderType() { }; }

    public static RenderType entityTranslucent(ResourceLocation location) { return of(location); }
    public static RenderType entityCutoutNoCull(ResourceLocation location) { return of(location); }
    public static RenderType armorCutoutNoCull(ResourceLocation location) { return of(location); }
}
