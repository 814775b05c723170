/*
 * A hostile GeckoLib mob with melee, stroll and player-watching goals, and one controller that
 * loops walk or idle animations. It gives no experience and uses the EPILEPTIC ambient sound. It
 * registers no target goal, so the melee goal acts only after something else sets a target. Its
 * numbers sit above ScaryJokeEntity's: 30 health against 20, 7 damage against 4, and speed 0.35
 * against 0.3.
 */
package net.valnotra.badjoke.entity;

import net.valnotra.badjoke.init.ModSounds;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

// The bad-reputation ScaryJoke: faster and stronger, attacks once looked at
public class ScaryJokeCorruptedEntity extends Monster implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ScaryJokeCorruptedEntity(EntityType<ScaryJokeCorruptedEntity> type, Level world) {
        super(type, world);
        xpReward = 0;
    }

    @Override
    protected void registerGoals() {
        // The speed multiplier is 1.4 on its 0.35 base, about 0.49 while attacking. true keeps it
        // pursuing a target it can no longer see.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.4, true));
        this.goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 16f));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.EPILEPTIC.get();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.MAX_HEALTH, 30)
                .add(Attributes.ATTACK_DAMAGE, 7)
                .add(Attributes.FOLLOW_RANGE, 32);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Each animation tick picks walk while the entity moves and idle otherwise, blending over
        // 4 ticks. thenLoop repeats the chosen clip until the state changes.
        data.add(new AnimationController<>(this, "movement", 4, event ->
                event.setAndContinue(RawAnimation.begin().thenLoop(event.isMoving() ? "walk" : "idle"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
