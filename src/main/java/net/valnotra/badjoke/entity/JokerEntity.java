/*
 * Defines a non-hostile pathfinding mob that fixes on one player, trails them, sends server-wide
 * chat lines, and keeps spawning copies of itself beside them. On the server, baseTick resolves
 * the target, advances a per-entity timer whose delay drops 10 ticks per generation, and calls
 * spawnClone when the timer elapses. A static LIMITER map counts copies per target UUID and stops
 * cloning at MAX_CLONES; loading raises the count and onRemovedFromLevel lowers it. The follow
 * goal calls getOrFindTarget directly instead of relying on an attack target, and no attack is
 * made.
 */
package net.valnotra.badjoke.entity;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class JokerEntity extends PathfinderMob {

	/**
	 * The cap per player here is 50, ten times that of JokerCorruptedEntity.
	 */
	private static final int MAX_CLONES = 50;
	private static final int BASE_DELAY_TICKS = 100;
	private static final int STEP_TICKS = 10;
	private static final int MIN_DELAY_TICKS = 10;
	private static final Random RNG = new Random();
	private long lastChatTick = 0L;
	@Nullable private UUID fixedTargetUuid;
	@Nullable private Player cachedTarget;

	/**
	 * Shared by JokerEntity instances only; JokerCorruptedEntity keeps its own map, so the two
	 * caps are counted separately.
	 */
	private static Map<UUID, Integer> LIMITER = new HashMap<>();

	/**
	 * Each clone is one generation deeper: generation 2 waits 80 ticks between clones, and
	 * generation 9 or deeper waits 10.
	 */
	private int generation = 0;
	private boolean hasCloned = false;
	private int timer = 0;

	public JokerEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(1, new RandomLookAroundGoal(this));
		this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 8f));
		// With a stop distance of 1.5, following ends within 1.5 blocks, which is 2.25 squared.
		this.goalSelector.addGoal(3, new FollowFixedOrNearestPlayerGoal(this, 1.0, 1.5));
	}

	// Counted while in the level: a clone that dies, is banished, despawns or unloads gives its place back
	@Override
	public void onRemovedFromLevel() {
		// An entity that never fixed a target was never counted; a count of 0 or a missing entry
		// drops the key.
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
			if (target != null && LIMITER.get(target.getUUID()) == null) {
				LIMITER.put(target.getUUID(), 0);
			}

			if (target != null) {
				UUID targetUUID = target.getUUID();

				int cloneCount = LIMITER.getOrDefault(targetUUID, 0);

				// The timer keeps running until the shared count for this player reaches 50.
				if (cloneCount < MAX_CLONES) {
					timer++;

					int delay = Math.max(MIN_DELAY_TICKS, BASE_DELAY_TICKS - generation * STEP_TICKS);
					if (timer >= delay) {
						timer = 0;

						// Reserves the slot before spawning, so later ticks in the same tick see
						// the raised count.
						LIMITER.put(targetUUID, cloneCount + 1);
						spawnClone();
					}
				}
			}
		}
	}


	@Nullable
	private Player getOrFindTarget() {
		if (!(this.level() instanceof ServerLevel server)) return null;

		if (fixedTargetUuid != null) {
			// Looks the player up again only when the cache is empty, dead or belongs to another
			// UUID.
			if (cachedTarget == null || !cachedTarget.isAlive() || !fixedTargetUuid.equals(cachedTarget.getUUID())) {
				cachedTarget = server.getServer().getPlayerList().getPlayer(fixedTargetUuid);
			}
			if (cachedTarget != null && cachedTarget.isAlive()) return cachedTarget;
		}

		List<Player> players = server.getEntitiesOfClass(Player.class, this.getBoundingBox().inflate(16));
		if (!players.isEmpty()) {
			Player nearest = players.stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(this))).orElse(null);
			if (nearest != null) {
				fixedTargetUuid = nearest.getUUID();
				cachedTarget = nearest;
				return nearest;
			}
		}
		return null;
	}

	private void maybeChat() {
		// A message goes out between 61 and 120 ticks after the previous one, because a new
		// interval from 60 to 119 is drawn on each call.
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
		serverLevel.getServer().getPlayerList().broadcastSystemMessage(Component.literal("<" + name + "> " + msg), false);
	}

	private void spawnClone() {
		if (!(this.level() instanceof ServerLevel server)) return;
		JokerEntity clone = (JokerEntity) this.getType().create(server);
		if (clone == null) return;
		server.playSound(
				null, // source
				this.blockPosition(), // position
				SoundEvents.TRIAL_SPAWNER_OMINOUS_ACTIVATE, //sound
				SoundSource.BLOCKS, // category
				1.0F, // volume
				1.0F // pitch
		);
		// Offsets lie between -0.3 and 0.3 blocks on X and Z.
		double dx = (RNG.nextDouble() - 0.5) * 0.6;
		double dz = (RNG.nextDouble() - 0.5) * 0.6;
		clone.moveTo(this.getX() + dx, this.getY(), this.getZ() + dz, this.getYRot(), this.getXRot());
		clone.setCustomName(this.getCustomName());
		clone.setCustomNameVisible(true);

		// The copied UUID ties the clone to the same LIMITER entry and lets it find the player
		// itself.
		clone.fixedTargetUuid = this.fixedTargetUuid;
		clone.generation = this.generation + 1;
		hasCloned = true;

		server.addFreshEntity(clone);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Movement speed is 0.3, against 0.4 for JokerCorruptedEntity.
		return Mob.createMobAttributes()
				.add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.MAX_HEALTH, 20)
				.add(Attributes.ARMOR, 0)
				.add(Attributes.ATTACK_DAMAGE, 3)
				.add(Attributes.FOLLOW_RANGE, 16)
				.add(Attributes.STEP_HEIGHT, 1.9D)
				.add(Attributes.KNOCKBACK_RESISTANCE, 0.3);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("JokeGen", generation);
		tag.putBoolean("JokeHasCloned", hasCloned);
		if (fixedTargetUuid != null) tag.putUUID("JokeTarget", fixedTargetUuid);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		generation = tag.getInt("JokeGen");
		hasCloned = tag.getBoolean("JokeHasCloned");
		fixedTargetUuid = tag.hasUUID("JokeTarget") ? tag.getUUID("JokeTarget") : null;
		if (fixedTargetUuid != null) LIMITER.merge(fixedTargetUuid, 1, Integer::sum); // a saved one counts again once loaded
		// Cleared so the first lookup after a load goes through the player list.
		cachedTarget = null;
	}

	static class FollowFixedOrNearestPlayerGoal extends Goal {
		private final JokerEntity joker;
		private final double speed;
		private final double stopDistance;

		public FollowFixedOrNearestPlayerGoal(JokerEntity joker, double speed, double stopDistance) {
			this.joker = joker;
			this.speed = speed;
			this.stopDistance = stopDistance;
		}

		@Override
		public boolean canUse() {
			// Each check calls getOrFindTarget, so the goal can fix on a new nearest player when
			// the old one is gone.
			Player p = joker.getOrFindTarget();
			return p != null;
		}

		@Override
		public boolean canContinueToUse() {
			Player p = joker.getOrFindTarget();
			if (p == null) return false;
			double distanceSq = p.distanceToSqr(joker);
			// Continues while the target is between 1.5 and 16 blocks away: the squared distance
			// must exceed 2.25 and stay under 256.
			return distanceSq > stopDistance * stopDistance && distanceSq < 256 && p.isAlive();
		}

		@Override
		public void tick() {
			Player p = joker.getOrFindTarget();
			// Only moves toward the target; nothing here hurts the player.
			if (p != null) joker.getNavigation().moveTo(p, speed);
		}
	}

}
