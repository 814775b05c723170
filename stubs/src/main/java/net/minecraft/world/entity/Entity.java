// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public abstract class Entity implements IAttachmentHolder, SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Level level;
    protected UUID uuid;
    protected final RandomSource random = RandomSource.create();
    protected SynchedEntityData entityData;
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    public double xo;
    public double yo;
    public double zo;
    public double xOld;
    public double yOld;
    public double zOld;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    private Pose pose = Pose.STANDING;
    private boolean onGround;
    public float fallDistance;
    public int tickCount;
    public float walkDist;
    public float walkDistO;
    private Component customName;
    private boolean invisible;
    private boolean invulnerable;
    private boolean silent;
    private int remainingFireTicks;
    private RemovalReason removalReason;

    public Entity(EntityType<?> entityType, Level level) {
        this.type = entityType;
        this.level = level;
        this.uuid = new UUID(random.nextLong() & -61441L | 16384L, random.nextLong() & 0x3FFFFFFFFFFFFFFFL | Long.MIN_VALUE);
        this.dimensions = entityType.getDimensions();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    protected void readAdditionalSaveData(CompoundTag compound) { }
    protected void addAdditionalSaveData(CompoundTag compound) { }
    @Override public void onSyncedDataUpdated(EntityDataAccessor<?> key) { }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }
    @Override public Map<AttachmentType<?>, Object> getAttachmentMap() { return attachments; }

    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getX(double scale) { return position.x + getBbWidth() * scale; }
    public double getY(double scale) { return position.y + getBbHeight() * scale; }
    public double getZ(double scale) { return position.z + getBbWidth() * scale; }
    public double getEyeY() { return position.y + getEyeHeight(); }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return blockPosition; }
    public ChunkPos chunkPosition() { return new ChunkPos(blockPosition); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    /**
     * Wraps with % 360 then clamps to -90..90; the game's setter stores any finite pitch unchanged
     * and ignores non-finite ones.
     */
    public void setXRot(float xRot) { this.xRot = Mth.clamp(xRot % 360f, -90f, 90f); }
    public void setYHeadRot(float rotation) { }
    public void setYBodyRot(float rotation) { }

    public final void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.containing(x, y, z);
        bb = dimensions.makeBoundingBox(x, y, z);
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setOldPosAndRot();
    }

    public void moveTo(double x, double y, double z) { moveTo(x, y, z, getYRot(), getXRot()); }
    public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public void moveTo(BlockPos pos, float yRot, float xRot) { moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot); }
    public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }

    public void setOldPosAndRot() {
        xo = xOld = position.x;
        yo = yOld = position.y;
        zo = zOld = position.z;
        yRotO = yRot;
        xRotO = xRot;
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public boolean onGround() { return onGround; }

    /**
     * Moves straight through blocks with no collision, unlike the game; onGround comes only from
     * whether the block just under the new position blocks motion.
     */
    public void move(MoverType type, Vec3 by) {
        if (by.lengthSqr() == 0) return;
        walkDist += (float) by.horizontalDistance() * 0.6f;
        setPos(position.add(by));
        onGround = level().getBlockState(BlockPos.containing(getX(), getY() - 0.01, getZ())).blocksMotion();
    }

    public Vec3 getLookAngle() { return getViewVector(1f); }
    /**
     * partialTicks is ignored; the game interpolates between the previous and current rotation
     * unless it is 1.
     */
    public Vec3 getViewVector(float partialTicks) { return Vec3.directionFromRotation(getXRot(), getYRot()); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public Vec3 getEyePosition(float partialTicks) {
        double x = Mth.lerp(partialTicks, xo, getX()), y = Mth.lerp(partialTicks, yo, getY()) + getEyeHeight(), z = Mth.lerp(partialTicks, zo, getZ());
        return new Vec3(x, y, z);
    }
    public float getEyeHeight() { return dimensions.eyeHeight(); }
    public float getEyeHeight(Pose pose) { return getDimensions(pose).eyeHeight(); }
    public float getBbWidth() { return dimensions.width(); }
    public float getBbHeight() { return dimensions.height(); }
    public AABB getBoundingBox() { return bb; }
    public EntityDimensions getDefaultDimensions(Pose pose) { return type.getDimensions(); }
    public EntityDimensions getDimensions(Pose pose) { return getDefaultDimensions(pose); }
    public void refreshDimensions() { dimensions = getDimensions(pose); setPos(position); }
    public void setPose(Pose pose) { this.pose = pose; refreshDimensions(); }
    protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float partialTick) {
        return new Vec3(0, dimensions.height(), 0);
    }
    public float getPickRadius() { return 0f; }
    public boolean isPickable() { return false; }

    public double distanceToSqr(Entity entity) { return position.distanceToSqr(entity.position()); }
    public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }

    public void tick() { baseTick(); }

    /**
     * Unlike the game, baseTick itself moves the entity by deltaMovement with no gravity or drag,
     * and fire only counts down without hurting the entity.
     */
    public void baseTick() {
        walkDistO = walkDist;
        xRotO = getXRot();
        yRotO = getYRot();
        xo = xOld = getX();
        yo = yOld = getY();
        zo = zOld = getZ();
        if (remainingFireTicks > 0) remainingFireTicks--;
        if (!deltaMovement.equals(Vec3.ZERO)) move(MoverType.SELF, deltaMovement);
        tickCount++;
    }

    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public RemovalReason getRemovalReason() { return removalReason; }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    /**
     * Keeps only the first reason and, unlike the game, neither tells the level's entity callback
     * nor stops riding.
     */
    public void setRemoved(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill() { remove(RemovalReason.KILLED); }
    public void unsetRemoved() { removalReason = null; }
    // NeoForge: once the level has let the entity go, whatever the reason (killed, discarded, unloaded)
    public void onRemovedFromLevel() { }
    public boolean hurt(DamageSource source, float amount) { return false; }
    public void setInvulnerable(boolean v) { invulnerable = v; }
    /**
     * Skips damage-type tags: the game also lets genericKill through invulnerability and makes
     * fire-immune types ignore fire damage and fall-immune types ignore falls.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved() || invulnerable && !source.isCreativePlayer(); }
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public boolean hasPermissions(int level) { return getPermissionLevel() >= level; }
    protected int getPermissionLevel() { return 0; }
    public boolean isSpectator() { return false; }
    public boolean isUnderWater() { return false; }
    public void setInvisible(boolean v) { invisible = v; }
    public boolean isSilent() { return silent; }
    public void setSilent(boolean v) { silent = v; }

    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.size() < 1024 && tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public void setCustomNameVisible(boolean alwaysRenderNameTag) { }
    public Component getName() { return customName != null ? customName : getTypeName(); }
    public Component getTypeName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }

    public void sendSystemMessage(Component component) { }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(SoundEvent sound) { playSound(sound, 1f, 1f); }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!isSilent() && level != null) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    /**
     * Writes far fewer fields than the game, which also stores motion, fall distance, fire, air
     * and similar state, so those reset on load.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", newDoubleList(getX(), getY(), getZ()));
        ListTag rot = new ListTag();
        rot.add(FloatTag.valueOf(getYRot()));
        rot.add(FloatTag.valueOf(getXRot()));
        tag.put("Rotation", rot);
        tag.putUUID("UUID", uuid);
        // Saved as plain text and read back as a literal, so styling and translatable names are
        // lost, unlike the game's JSON form.
        if (customName != null) tag.putString("CustomName", customName.getString());
        if (!tags.isEmpty()) {
            ListTag l = new ListTag();
            tags.forEach(t -> l.add(StringTag.valueOf(t)));
            tag.put("Tags", l);
        }
        if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
        CompoundTag att = AttachmentInternals.serializeAttachments(registryAccess(), this);
        if (att != null) tag.put("neoforge:attachments", att);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE);
        ListTag rot = tag.getList("Rotation", Tag.TAG_FLOAT);
        if (pos.size() == 3) setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        if (rot.size() == 2) { setYRot(rot.getFloat(0)); setXRot(rot.getFloat(1)); }
        setOldPosAndRot();
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        if (tag.contains("CustomName")) customName = Component.literal(tag.getString("CustomName"));
        tags.clear();
        ListTag t = tag.getList("Tags", Tag.TAG_STRING);
        for (int i = 0; i < t.size(); i++) tags.add(t.getString(i));
        if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData").copy();
        if (tag.contains("neoforge:attachments")) AttachmentInternals.deserializeAttachments(registryAccess(), this, tag.getCompound("neoforge:attachments"));
        readAdditionalSaveData(tag);
    }

    public net.minecraft.core.RegistryAccess registryAccess() { return level != null ? level.registryAccess() : net.minecraft.core.RegistryAccess.EMPTY; }

    protected ListTag newDoubleList(double... values) {
        ListTag l = new ListTag();
        for (double d : values) l.add(DoubleTag.valueOf(d));
        return l;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + "]"; }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }

        public boolean shouldDestroy() { return destroy; }
    }
}
