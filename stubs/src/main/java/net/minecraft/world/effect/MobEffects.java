// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    public static Holder<MobEffect> CONFUSION;
    public static Holder<MobEffect> LEVITATION;
}
