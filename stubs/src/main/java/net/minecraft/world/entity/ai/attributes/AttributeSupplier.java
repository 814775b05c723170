// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class AttributeSupplier {
    public static class Builder {
        public AttributeSupplier.Builder add(Holder<Attribute> attribute, double value) { return null; }
    }
}
