// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> instances;

    AttributeSupplier(Map<Holder<Attribute>, Double> instances) { this.instances = Map.copyOf(instances); }

    public static Builder builder() { return new Builder(); }

    public double getBaseValue(Holder<Attribute> attribute) {
        Double d = instances.get(attribute);
        if (d == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return d;
    }

    public double getValue(Holder<Attribute> attribute) { return attribute.value().sanitizeValue(getBaseValue(attribute)); }

    public Map<Holder<Attribute>, Double> values() { return instances; }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> builder = new LinkedHashMap<>();

        public Builder() { }

        public Builder(AttributeSupplier attributeMap) { builder.putAll(attributeMap.instances); }

        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> attribute, double value) { builder.put(attribute, value); return this; }
        /**
         * Later add calls still change this builder; the game freezes it on build and throws on
         * any later add.
         */
        public AttributeSupplier build() { return new AttributeSupplier(builder); }
    }
}
