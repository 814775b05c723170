// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

// A named render type with its texture (no GL state).
public abstract class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    private static RenderType of(String name, ResourceLocation texture) { return new RenderType(name, texture) { }; }

    public static RenderType entityTranslucent(ResourceLocation location) { return of("entity_translucent", location); }
    public static RenderType entityCutout(ResourceLocation location) { return of("entity_cutout", location); }
    public static RenderType entityCutoutNoCull(ResourceLocation location) { return of("entity_cutout_no_cull", location); }
    public static RenderType armorCutoutNoCull(ResourceLocation location) { return of("armor_cutout_no_cull", location); }
    public static RenderType eyes(ResourceLocation location) { return of("eyes", location); }

    /** Stand-in: the texture this type draws with (null for untextured types). */
    public ResourceLocation texture() { return texture; }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
