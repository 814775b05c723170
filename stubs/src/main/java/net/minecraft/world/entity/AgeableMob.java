// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> entityType, Level level) { super(entityType, level); }

    @Override public boolean isBaby() { return age < 0; }
    /**
     * Sets no synced baby flag, unlike the game.
     */
    public void setAge(int age) { this.age = age; }
}
