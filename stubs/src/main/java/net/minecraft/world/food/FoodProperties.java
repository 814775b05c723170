// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.food;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, float eatSeconds, List<PossibleEffect> effects) {
    public int eatDurationTicks() { return (int) (eatSeconds * 20f); }

    public record PossibleEffect(Supplier<MobEffectInstance> effectSupplier, float probability) {
        public MobEffectInstance effect() { return new MobEffectInstance(effectSupplier.get()); }
    }

    /**
     * No alwaysEdible or fast here, so every food built is edible only when hungry and takes 1.6
     * seconds; the game's builder offers both.
     */
    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;
        private float eatSeconds = 1.6f;
        private final List<PossibleEffect> effects = new ArrayList<>();

        public Builder() { }

        public Builder nutrition(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder saturationModifier(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }
        public Builder effect(Supplier<MobEffectInstance> effectIn, float probability) { effects.add(new PossibleEffect(effectIn, probability)); return this; }
        public FoodProperties build() {
            return new FoodProperties(nutrition, nutrition * saturationModifier * 2f, canAlwaysEat, eatSeconds, List.copyOf(effects));
        }
    }
}
