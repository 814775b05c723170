/*
 * Defines a hostile, GeckoLib-animated mob that fixes on one player, chases and hits them, and
 * keeps spawning copies of itself beside them. On the server, baseTick resolves the target through
 * getOrFindTarget, sends occasional chat lines, and advances a per-entity timer. When the timer
 * reaches a delay that shrinks with generation, spawnClone adds a copy one generation deeper. A
 * static LIMITER map shared by every instance counts copies per target UUID: it is raised on spawn
 * and on load and lowered in onRemovedFromLevel, and cloning for that player stops while the count
 * is at MAX_CLONES. The synced ANIMATION string carries one-shot animations to procedurePredicate,
 * and amulet uses it before stunning and then discarding the entity.
 */
package net.valnotra.badjoke.entity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.scare.AmuletEntity;
import net.valnotra.badjoke.util.RisingRingParticles;
import net.valnotra.badjoke.util.TagsUtil;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class JokerCorruptedEntity extends Monster implements GeoEntity, AmuletEntity {
	/**
	 * Holds a pending one-shot animation request; "undefined" means none, and procedurePredicate
	 * consumes the request and writes "undefined" back.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.defineId(JokerCorruptedEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.defineId(JokerCorruptedEntity.class, EntityDataSerializers.STRING);
	public static final EntityDataAccessor<Boolean> DATA_isTamed = SynchedEntityData.defineId(JokerCorruptedEntity.class, EntityDataSerializers.BOOLEAN);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of the animation the procedure controller is playing; "empty" means none, which lets
	 * the movement controller loop walk.
	 */
	public String animationprocedure = "empty";
	/**
	 * Cap on the LIMITER count per target; once it reaches 5, baseTick stops advancing the timer
	 * of every entity aimed at that player.
	 */
	private static final int MAX_CLONES = 5;
	/**
	 * The clone delay is BASE_DELAY_TICKS minus generation times STEP_TICKS, floored at
	 * MIN_DELAY_TICKS: generation 0 waits 100 ticks, generation 4 waits 60, and generation 9 or
	 * deeper waits 10.
	 */
	private static final int BASE_DELAY_TICKS = 100;
	private static final int STEP_TICKS = 10;
	private static final int MIN_DELAY_TICKS = 10;
	private static final Random RNG = new Random();
	private long lastChatTick = 0L;
	/**
	 * Player this entity and its clones pursue; each clone receives a copy, and the value is the
	 * key used for LIMITER.
	 */
	@Nullable
	private UUID fixedTargetUuid;
	/**
	 * Last Player resolved for fixedTargetUuid, so the player list is only queried when this is
	 * missing, dead or holds another UUID.
	 */
	@Nullable
	private Player cachedTarget;

	/**
	 * Count of copies per target UUID, shared by all instances; baseTick creates and raises
	 * entries, loading raises them, and onRemovedFromLevel lowers or removes them.
	 */
	private static Map<UUID, Integer> LIMITER = new HashMap<>();

	/**
	 * Set to 0 for an entity that was not cloned; each clone is one deeper than its parent, which
	 * shortens its spawn delay and suppresses its death loot.
	 */
	private int generation = 0;
	private boolean hasCloned = false;
	/**
	 * Ticks since this entity's last clone; it is not saved, so it restarts at 0 after a load.
	 */
	private int timer = 0;

	public JokerCorruptedEntity(EntityType<JokerCorruptedEntity> type, Level world) {
		super(type, world);
		xpReward = 0;
		setNoAi(false);
	}
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(ANIMATION, "undefined");
		builder.define(TEXTURE, "prapor");
		builder.define(DATA_isTamed, false);
	}


	public void setTexture(String texture) {
		entityData.set(TEXTURE, texture);
	}
	public String getTexture() {
		return entityData.get(TEXTURE);
	}

	@Override
	protected void registerGoals() {
		super.registerGoals();
		// Follows whatever getTarget returns, which the target goal below and spawnClone set.
		this.goalSelector.addGoal(1, new JokerCorruptedEntity.FollowFixedOrNearestPlayerGoal(this, 1.0, 1.0));

		// Picks the nearest player as the attack target; false turns off the line-of-sight
		// requirement.
		this.targetSelector.addGoal(0, new NearestAttackableTargetGoal<>(this, Player.class, false));
	}

	@Override
	protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float partialTick) {
		// Seats passengers 0.1 blocks lower than the default attachment point.
		return super.getPassengerAttachmentPoint(entity, dimensions, partialTick).add(0, -0.1F, 0);
	}

	@Override
	protected void dropAllDeathLoot(ServerLevel serverLevel, DamageSource damageSource) {
		// Only generation 0 drops loot, so killing clones yields nothing.
		if (generation == 0) {
			super.dropAllDeathLoot(serverLevel, damageSource);
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		compound.putString("Texture", getTexture());
		compound.putBoolean("DataisTamed", entityData.get(DATA_isTamed));
		compound.putInt("JokeGen", generation);
		compound.putBoolean("JokeHasCloned", hasCloned);
		if (fixedTargetUuid != null) compound.putUUID("JokeTarget", fixedTargetUuid);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		// Texture and tamed flag are only overwritten when present, so data without them keeps the
		// defaults defined in defineSynchedData.
		if (compound.contains("Texture")) setTexture(compound.getString("Texture"));
		if (compound.contains("DataisTamed")) entityData.set(DATA_isTamed, compound.getBoolean("DataisTamed"));
		generation = compound.getInt("JokeGen");
		hasCloned = compound.getBoolean("JokeHasCloned");
		// A missing key yields null, which leaves the entity free to fix on the nearest player
		// later.
		fixedTargetUuid = compound.hasUUID("JokeTarget") ? compound.getUUID("JokeTarget") : null;
		if (fixedTargetUuid != null) LIMITER.merge(fixedTargetUuid, 1, Integer::sum); // a saved one counts again once loaded
		// Cleared so the next lookup resolves the player from the server's player list by UUID.
		cachedTarget = null;
	}

	@Override
	public EntityDimensions getDefaultDimensions(Pose pose) {
		return super.getDefaultDimensions(pose).scale(1);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		this.updateSwingTime();
	}

	// Counted while in the level: a clone that dies, is banished, despawns or unloads gives its place back
	@Override
	public void onRemovedFromLevel() {
		// An entity that never fixed a target was never counted; a count of 0 or a missing entry
		// drops the key instead of going negative.
		if (fixedTargetUuid != null) {
			UUID targetUUID = fixedTargetUuid;
			Integer cloneCount = LIMITER.get(targetUUID);
			if (cloneCount != null && cloneCount > 0) {
				LIMITER.put(targetUUID, cloneCount - 1);
			}
			else LIMITER.remove(targetUUID);
		}
		super.onRemovedFromLevel();
	}

	@Override
	public void baseTick() {
		super.baseTick();
		this.setCustomName(Component.literal("jOkE"));
		this.setCustomNameVisible(true);

		if (!this.level().isClientSide) {
			Player target = getOrFindTarget();
			if (target != null && target.isAlive()) {
				maybeChat();
			}
			// The first sighting of a player creates a 0 entry in the shared map.
			if (target != null && LIMITER.get(target.getUUID()) == null) {
				LIMITER.put(target.getUUID(), 0);
			}

			if (target != null) {
				UUID targetUUID = target.getUUID();

				int cloneCount = LIMITER.getOrDefault(targetUUID, 0);

				// At the cap this entity's timer stops advancing; it resumes once a removal frees
				// a slot.
				if (cloneCount < MAX_CLONES) {
					timer++;

					int delay = Math.max(MIN_DELAY_TICKS, BASE_DELAY_TICKS - generation * STEP_TICKS);
					if (timer >= delay) {
						timer = 0;

						// The slot is reserved before spawning, so another entity ticking the same
						// target later in the tick already sees the raised count.
						LIMITER.put(targetUUID, cloneCount + 1);
						spawnClone();
					}
				}
			}
		}
	}



	@Nullable
	private Player getOrFindTarget() {
		// Returns null outside a ServerLevel, so targets are only resolved on the server.
		if (!(this.level() instanceof ServerLevel server)) return null;

		if (fixedTargetUuid != null) {
			// Looks the player up again only when the cache is empty, dead or belongs to a
			// different UUID.
			if (cachedTarget == null || !cachedTarget.isAlive() || !fixedTargetUuid.equals(cachedTarget.getUUID())) {
				cachedTarget = server.getServer().getPlayerList().getPlayer(fixedTargetUuid);
			}
			// A fixed player who is offline or dead falls through to the nearest-player search
			// below.
			if (cachedTarget != null && cachedTarget.isAlive()) return cachedTarget;
		}

		// The search box is the hitbox grown by 16 blocks on each side.
		List<Player> players = server.getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(16));
		if (!players.isEmpty()) {
			Player nearest = players.stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(this))).orElse(null);
			if (nearest != null) {
				// The nearest player becomes the new fixed target, replacing any UUID that could
				// not be resolved.
				fixedTargetUuid = nearest.getUUID();
				cachedTarget = nearest;
				return nearest;
			}
		}
		return null;
	}

	private void maybeChat() {
		// A new interval from 60 to 119 is drawn on each call, so a message goes out between 61
		// and 120 ticks after the previous one while a live target exists.
		long interval = 60 + RNG.nextInt(60);
		if (this.tickCount - lastChatTick > interval) {
			lastChatTick = this.tickCount;
			sendRandomJokeMessage();
		}
	}

	private void sendRandomJokeMessage() {
		if (!(this.level() instanceof ServerLevel serverLevel)) return;
		String[] messages = {"Joke","jOkE","hehe joke","JOKE!!!","ha... joke","why so serious?","just a joke..."};
		String msg = messages[RNG.nextInt(messages.length)];
		String name = this.getCustomName() != null ? this.getCustomName().getString() : "jOkE";
		// Broadcast to every player on the server, formatted like a chat line from the entity's
		// name.
		serverLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal("<" + name + "> " + msg), false);
	}

	private void spawnClone() {
		if (!(this.level() instanceof ServerLevel server)) return;
		// The cast holds because the clone is created from this entity's own type.
		JokerCorruptedEntity clone = (JokerCorruptedEntity) this.getType().create(server);
		if (clone == null) return;
		server.playSound(
				null, // source
				this.blockPosition(), // position
				SoundEvents.TRIAL_SPAWNER_OMINOUS_ACTIVATE, //sound
				SoundSource.BLOCKS, // category
				1.0F, // volume
				1.0F // pitch
		);
		// Each offset lies between -0.3 and 0.3 blocks, so clones do not stand exactly on the
		// parent.
		double dx = (RNG.nextDouble() - 0.5) * 0.6;
		double dz = (RNG.nextDouble() - 0.5) * 0.6;
		clone.moveTo(this.getX() + dx, this.getY(), this.getZ() + dz, this.getYRot(), this.getXRot());
		clone.setCustomName(this.getCustomName());
		clone.setCustomNameVisible(true);

		// Because the clone inherits the target UUID, its later removal lowers the same LIMITER
		// entry that this spawn raised.
		clone.fixedTargetUuid = this.fixedTargetUuid;
		clone.generation = this.generation + 1;
		hasCloned = true;

		// Gives the clone an attack target right away, so its follow goal can start without
		// waiting for the target goal.
		Player target = this.cachedTarget != null ? this.cachedTarget : this.getOrFindTarget();
		if (target != null) clone.setTarget(target);

		server.addFreshEntity(clone);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.createMobAttributes();
		builder = builder.add(Attributes.MOVEMENT_SPEED, 0.4);
		builder = builder.add(Attributes.MAX_HEALTH, 20);
		builder = builder.add(Attributes.ARMOR, 0);
		builder = builder.add(Attributes.ATTACK_DAMAGE, 3);
		builder = builder.add(Attributes.FOLLOW_RANGE, 16);
		builder = builder.add(Attributes.STEP_HEIGHT, 1.9);
		builder = builder.add(Attributes.KNOCKBACK_RESISTANCE, 0.3);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// Walk loops only while no procedure animation is active; otherwise this controller stops.
		if (this.animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		}
		return PlayState.STOP;
	}
	/**
	 * Holds the animation seen on the previous call, which is used to detect a new request and
	 * reset the controller.
	 */
	String prevAnim = "empty";
	private PlayState procedurePredicate(AnimationState event) {
		if (!getSyncedAnimation().equals("undefined")) { animationprocedure = getSyncedAnimation(); setAnimation("undefined"); } // take the synced animation (setAnimation)
		// Replays the current animation when it has finished, or starts at once when a different
		// one was requested.
		if ((!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
				|| (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// If the controller is still stopped after the animation was set, the request is
			// cleared back to empty.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}
	public String getSyncedAnimation() {
		return this.entityData.get(ANIMATION);
	}
	public void setAnimation(String animation) {
		this.entityData.set(ANIMATION, animation);
	}
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 4-tick transition and run side by side.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
	/**
	 * Active while getTarget is set and the entity carries no stun tag; it moves toward the target
	 * and hits it at close range.
	 */
	static class FollowFixedOrNearestPlayerGoal extends Goal {
		private final JokerCorruptedEntity joker;
		private final double speed;
		private final double stopDistance;

		public FollowFixedOrNearestPlayerGoal(JokerCorruptedEntity joker, double speed, double stopDistance) {
			this.joker = joker;
			this.speed = speed;
			this.stopDistance = stopDistance;
		}

		@Override
		public boolean canUse() {
			Player p = (Player) joker.getTarget();
			return p != null && !TagsUtil.hasStunTag(joker);
		}

		@Override
		public boolean canContinueToUse() {
			Player p = (Player) joker.getTarget();
			if (p == null) return false;
			double distanceSq = p.distanceToSqr(joker);
			// Continues while the target is between 1 and 16 blocks away: the squared distance
			// must exceed stopDistance squared, here 1.0, and stay below 256.
			return distanceSq > stopDistance * stopDistance && distanceSq < 256 && p.isAlive() && !TagsUtil.hasStunTag(joker);
		}

		@Override
		public void tick() {
			Player p = (Player) joker.getTarget();
			if (p != null) {
				joker.getNavigation().moveTo(p, speed); // move towards the followed player
				// A squared distance under 2 means about 1.41 blocks; doHurtTarget is called on
				// every tick spent that close.
				if (p.position().distanceToSqr(joker.position()) < 2) joker.doHurtTarget(p);
			}
		}
	}
	@Override
	public void amulet() {
		// The stun tag makes both canUse and canContinueToUse fail, so pursuit stops while the
		// amulet animation plays.
		TagsUtil.applyStunTag(this);
		setAnimation("amulet");

		RisingRingParticles.startRisingRing(
				this,
				ParticleTypes.END_ROD,
				0.7,
				240,
				0.08
		);

		// The discard is queued with a delay of 40 through the mod's work queue; the removal then
		// runs onRemovedFromLevel, which frees this entity's LIMITER slot.
		BadJokeMod.queueServerWork(40, this::discard);
	}
}
