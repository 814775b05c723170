// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector;
    public final GoalSelector targetSelector;
    protected LookControl lookControl;
    protected PathNavigation navigation;
    private final Sensing sensing;
    private LivingEntity target;
    protected int xpReward;
    private boolean noAi;
    private boolean persistenceRequired;
    private boolean aggressive;

    protected Mob(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
        goalSelector = new GoalSelector();
        targetSelector = new GoalSelector();
        lookControl = new LookControl(this);
        navigation = createNavigation(level);
        sensing = new Sensing(this);
        if (level != null && !level.isClientSide()) registerGoals();
    }
    protected SoundEvent getAmbientSound() { return null; }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public final InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    protected void registerGoals() { }
    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

    @Override
    public void tick() {
        super.tick();
    }

    @Override
    protected void serverAiStep() {
        if (noAi) return;
        sensing.tick();
        targetSelector.tick();
        goalSelector.tick();
        // No move or jump control runs here, unlike the game, whose server AI step ticks both.
        navigation.tick();
        lookControl.tick();
    }

    public LookControl getLookControl() { return lookControl; }
    public PathNavigation getNavigation() { return navigation; }
    public Sensing getSensing() { return sensing; }
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }
    /**
     * Reach is a squared distance against (2 × own width + target width)², so two 0.6-wide mobs
     * get 1.8² = 3.24; the game tests an inflated attack box against the target's box.
     */
    public double getMeleeAttackRangeSqr(LivingEntity target) { double w = getBbWidth() * 2 + target.getBbWidth(); return w * w; }
    public boolean isWithinMeleeAttackRange(LivingEntity target) { return distanceToSqr(target) <= getMeleeAttackRangeSqr(target); }

    public boolean doHurtTarget(Entity target) {
        // Bare attack damage only; the game also adds weapon enchantment bonuses and applies
        // knockback.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        return target.hurt(damageSources().mobAttack(this), damage);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        if (noAi) tag.putBoolean("NoAI", true);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        noAi = tag.getBoolean("NoAI");
    }
}
