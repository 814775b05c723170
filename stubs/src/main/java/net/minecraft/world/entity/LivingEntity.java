// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    protected boolean dead;
    public int deathTime;
    public int hurtTime;
    public int hurtDuration = 10;
    public int invulnerableTime;
    public float yBodyRot;
    public float yHeadRot;
    public boolean swinging;
    public InteractionHand swingingArm = InteractionHand.MAIN_HAND;
    public int swingTime;
    protected float lastHurt;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private BlockPos sleepingPos;
    private float speed;

    protected LivingEntity(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(entityType));
        this.health = getMaxHealth();
        this.yBodyRot = this.yHeadRot = getYRot();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.STEP_HEIGHT).add(Attributes.GRAVITY).add(Attributes.SCALE);
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { }

    public AttributeMap getAttributes() { return attributes; }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0f, Math.min(health, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return getHealth() <= 0f; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0f; }
    public boolean isBaby() { return false; }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying()) return false;
        if (invulnerableTime > 10 && amount <= lastHurt) return false;
        lastHurt = amount;
        invulnerableTime = 20;
        hurtTime = hurtDuration;
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        // Health drops by the full amount here, with no armor, enchantment or effect reduction and
        // no knockback; inside the invulnerable window the game deals only the excess over
        // lastHurt.
        setHealth(getHealth() - amount);
        if (isDeadOrDying()) {
            SoundEvent s = getDeathSound();
            if (s != null) playSound(s, getSoundVolume(), 1f);
            die(source);
        } else {
            SoundEvent s = getHurtSound(source);
            if (s != null) playSound(s, getSoundVolume(), 1f);
        }
        return true;
    }

    public void die(DamageSource damageSource) {
        if (isRemoved() || dead) return;
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, damageSource)).isCanceled()) {
            if (getHealth() <= 0) setHealth(1f);
            return;
        }
        dead = true;
        if (!level().isClientSide()) standin.Trace.event("died " + getType() + " (" + damageSource + ")");
        setPose(Pose.DYING);
        if (level() instanceof ServerLevel sl) dropAllDeathLoot(sl, damageSource);
    }

    /**
     * Empty in this stub, so deaths drop nothing; the game drops loot-table items and equipment
     * here.
     */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource damageSource) { }

    @Override
    public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); if (!dead && !isRemoved() && isDeadOrDying()) die(damageSources().genericKill()); }

    protected void tickDeath() {
        if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    public void setLastHurtByMob(LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = tickCount; }
    public boolean canAttack(LivingEntity target) { return !(target instanceof Player p && (p.isCreative() || p.isSpectator())) && target.isAlive(); }
    /**
     * In this stub this only checks that both are in the same level; the game traces a ray for
     * blocks between the eyes.
     */
    public boolean hasLineOfSight(Entity entity) { return entity.level() == level(); }

    protected SoundEvent getHurtSound(DamageSource damageSource) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1f; }

    @Override
    public void tick() {
        super.tick();
        if (isRemoved()) return;
        aiStep();
        updateSwingTime();
        if (isDeadOrDying()) tickDeath();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) hurtTime--;
        if (invulnerableTime > 0) invulnerableTime--;
        tickEffects();
    }

    public void aiStep() {
        if (!isDeadOrDying() && isEffectiveAi()) serverAiStep();
    }

    protected void serverAiStep() { }
    public boolean isEffectiveAi() { return !level().isClientSide(); }
    @Override public boolean isPickable() { return !isRemoved(); }

    protected void updateSwingTime() {
        if (swinging) {
            if (++swingTime >= 6) {
                swingTime = 0;
                swinging = false;
            }
        } else {
            swingTime = 0;
        }
    }

    public void swing(InteractionHand hand) { swing(hand, false); }
    public void swing(InteractionHand hand, boolean updateSelf) {
        if (!swinging || swingTime >= 3 || swingTime < 0) {
            swingTime = -1;
            swinging = true;
            swingingArm = hand;
        }
    }

    @Override public void setYBodyRot(float offset) { yBodyRot = offset; }
    @Override public void setYHeadRot(float rotation) { yHeadRot = rotation; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    /**
     * Always the main hand in this stub; the game reports the hand really in use.
     */
    public InteractionHand getUsedItemHand() { return InteractionHand.MAIN_HAND; }

    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
        standin.Trace.event("item broken " + item + " (" + slot.getName() + ") " + getName().getString());
    }

    public ItemStack eat(Level level, ItemStack food, FoodProperties props) {
        for (FoodProperties.PossibleEffect e : props.effects()) {
            if (random.nextFloat() < e.probability()) addEffect(e.effect());
        }
        food.consume(1, this);
        return food;
    }

    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public boolean addEffect(MobEffectInstance effect, Entity source) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        // The new instance replaces the old one whole when it is stronger or longer; the game
        // merges it into the existing instance and first checks that the entity can be affected.
        if (old == null || effect.getAmplifier() > old.getAmplifier() || effect.getDuration() > old.getDuration()) {
            activeEffects.put(effect.getEffect(), effect);
            if (this instanceof Player && !level().isClientSide()) standin.Trace.event("effect: " + effect.getEffect().unwrapKey().get().location() + " " + effect.getDuration());
            return true;
        }
        return false;
    }
    protected void tickEffects() {
        // Every effect is applied on each tick here; the game calls applyEffectTick only on ticks
        // the effect's interval allows, such as every 25 ticks for poison at amplifier 0.
        activeEffects.values().removeIf(e -> !e.getEffect().value().applyEffectTick(this, e.getAmplifier()) || !e.tick());
    }

    public Optional<BlockPos> getSleepingPos() { return Optional.ofNullable(sleepingPos); }
    public void setSleepingPos(BlockPos pos) { sleepingPos = pos; }
    public void clearSleepingPos() { sleepingPos = null; }
    public boolean isSleeping() { return sleepingPos != null; }

    public void startSleeping(BlockPos pos) {
        setPos(pos.getX() + 0.5, pos.getY() + 0.6875, pos.getZ() + 0.5);
        setPose(Pose.SLEEPING);
        setSleepingPos(pos);
        setDeltaMovement(net.minecraft.world.phys.Vec3.ZERO);
    }

    public void stopSleeping() {
        getSleepingPos().ifPresent(p -> setPos(p.getX() + 0.5, p.getY() + 0.6, p.getZ() + 0.5));
        setPose(Pose.STANDING);
        clearSleepingPos();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", getHealth());
        getSleepingPos().ifPresent(p -> { tag.putInt("SleepingX", p.getX()); tag.putInt("SleepingY", p.getY()); tag.putInt("SleepingZ", p.getZ()); });
        CompoundTag eq = new CompoundTag();
        equipment.forEach((slot, stack) -> { if (!stack.isEmpty()) eq.put(slot.getName(), stack.save(registryAccess())); });
        // Equipment goes under a key of this stub's own; the game's mobs write ArmorItems and
        // HandItems lists, and living entities also save active effects, which are not saved here.
        if (!eq.isEmpty()) tag.put("standin:equipment", eq);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) health = tag.getFloat("Health");
        if (tag.contains("SleepingX")) sleepingPos = new BlockPos(tag.getInt("SleepingX"), tag.getInt("SleepingY"), tag.getInt("SleepingZ"));
        CompoundTag eq = tag.getCompound("standin:equipment");
        for (EquipmentSlot slot : EquipmentSlot.values())
            if (eq.contains(slot.getName())) equipment.put(slot, ItemStack.parseOptional(registryAccess(), eq.getCompound(slot.getName())));
    }
}
