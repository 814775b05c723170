// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    public Entity getEntity() { return null; }
}
