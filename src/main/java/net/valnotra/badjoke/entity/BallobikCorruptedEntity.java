/*
 * A GeckoLib hostile mob whose attacks are gated by a watched flag. Before setWatched(true) it
 * only looks at players. Once watched, aiStep targets the nearest player within 32 blocks and the
 * melee goal is allowed to run. The TagsUtil stun tag blocks both targeting and attacking. The
 * texture name is synced to clients and saved to NBT together with watched. amulet stuns the mob,
 * clears its target, starts a rising END_ROD ring and schedules discard through BadJokeMod's
 * server tick queue.
 */
package net.valnotra.badjoke.entity;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.scare.AmuletEntity;
import net.valnotra.badjoke.util.RisingRingParticles;
import net.valnotra.badjoke.util.TagsUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

// The bad-reputation Ballobik: stands behind the player until watched, then hunts them
public class BallobikCorruptedEntity extends Monster implements GeoEntity, AmuletEntity {
    /**
     * Synced data, so the client side sees the texture name that the server sets. Its default
     * value is defined in defineSynchedData.
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(BallobikCorruptedEntity.class, EntityDataSerializers.STRING);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Server-side flag that is not synced to clients; it persists through the Watched key in NBT.
     */
    private boolean watched = false;

    public BallobikCorruptedEntity(EntityType<BallobikCorruptedEntity> type, Level world) {
        super(type, world);
        // The mob drops no experience when killed.
        xpReward = 0;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(TEXTURE, "ballobik_corupt");
    }

    public void setTexture(String texture) {
        entityData.set(TEXTURE, texture);
    }

    public String getTexture() {
        return entityData.get(TEXTURE);
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    @Override
    protected void registerGoals() {
        // Priority 1 places attacking ahead of looking (priority 2). canUse checks watched and the
        // stun tag before the vanilla check. 1.3 is the chase speed, and true keeps the chase
        // going after the target leaves sight.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.3, true) {
            @Override
            public boolean canUse() {
                return watched && !TagsUtil.hasStunTag(mob) && super.canUse();
            }
        });
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 32f, 1f));
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Once watched it keeps hunting the nearest player
        if (!level().isClientSide && watched && getTarget() == null && !TagsUtil.hasStunTag(this))
            setTarget(level().getNearestPlayer(this, 32));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putString("Texture", getTexture());
        compound.putBoolean("Watched", watched);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Texture is overwritten only when the key is present, so a save without it keeps the
        // default. A missing Watched key reads as false.
        if (compound.contains("Texture")) setTexture(compound.getString("Texture"));
        watched = compound.getBoolean("Watched");
    }

    public static AttributeSupplier.Builder createAttributes() {
        // FOLLOW_RANGE 32 matches both the 32-block player search in aiStep and the range of the
        // look goal.
        return Mob.createMobAttributes()
                .add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.MAX_HEALTH, 30)
                .add(Attributes.ATTACK_DAMAGE, 5)
                .add(Attributes.FOLLOW_RANGE, 32)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // A single controller with a 4-tick blend loops either walk or idle, depending on whether
        // the entity is moving.
        data.add(new AnimationController<>(this, "movement", 4, event ->
                event.setAndContinue(RawAnimation.begin().thenLoop(event.isMoving() ? "walk" : "idle"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void amulet() {
        TagsUtil.applyStunTag(this);
        setTarget(null);
        RisingRingParticles.startRisingRing(this, ParticleTypes.END_ROD, 0.7, 240, 0.08);
        // Removal waits 40 server ticks so the particle ring can play first. In the meantime, the
        // stun tag keeps the mob from targeting or attacking.
        BadJokeMod.queueServerWork(40, this::discard);
    }
}
