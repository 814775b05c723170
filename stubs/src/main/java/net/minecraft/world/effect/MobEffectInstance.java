// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { }
    protected MobEffectInstance() { }
}
