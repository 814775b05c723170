// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;

public abstract class Mob extends LivingEntity {
    public static AttributeSupplier.Builder createMobAttributes() { return null; }
    public boolean doHurtTarget(Entity target) { return false; }
    public GoalSelector goalSelector;
    public GoalSelector targetSelector;
    protected int xpReward;
    public LookControl getLookControl() { return null; }
    public PathNavigation getNavigation() { return null; }
    public Sensing getSensing() { return null; }
    public LivingEntity getTarget() { return null; }
    protected void registerGoals() { }
    public void setNoAi(boolean noAi) { }
    public void setTarget(LivingEntity target) { }
}
