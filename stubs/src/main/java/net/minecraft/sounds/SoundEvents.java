// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static SoundEvent FIRE_EXTINGUISH;
    public static SoundEvent SHIELD_BLOCK;
    public static SoundEvent TRIAL_SPAWNER_OMINOUS_ACTIVATE;
    public static Holder.Reference<SoundEvent> UI_BUTTON_CLICK;
}
