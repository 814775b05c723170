// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.food;

import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public final class FoodProperties {
    public static class Builder {
        public Builder() { }
        public FoodProperties build() { return null; }
        public FoodProperties.Builder effect(Supplier<MobEffectInstance> effectIn, float probability) { return null; }
        public FoodProperties.Builder nutrition(int nutrition) { return null; }
        public FoodProperties.Builder saturationModifier(float saturationModifier) { return null; }
    }
}
