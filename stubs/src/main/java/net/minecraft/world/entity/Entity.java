// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.IAttachmentHolder;

public abstract class Entity implements IAttachmentHolder {
    public boolean addTag(String tag) { return false; }
    public void baseTick() { }
    public BlockPos blockPosition() { return null; }
    public void discard() { }
    public double distanceToSqr(Entity entity) { return 0; }
    protected SynchedEntityData entityData;
    public float fallDistance;
    public int tickCount;
    public float walkDist;
    public float walkDistO;
    public float xRotO;
    public float yRotO;
    public float getBbHeight() { return 0; }
    public float getBbWidth() { return 0; }
    public AABB getBoundingBox() { return null; }
    public Component getCustomName() { return null; }
    public EntityDimensions getDefaultDimensions(Pose pose) { return null; }
    public Vec3 getDeltaMovement() { return null; }
    public float getEyeHeight() { return 0; }
    public Vec3 getEyePosition(float partialTicks) { return null; }
    public int getId() { return 0; }
    public Vec3 getLookAngle() { return null; }
    protected Vec3 getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float partialTick) { return null; }
    public CompoundTag getPersistentData() { return null; }
    public float getPickRadius() { return 0; }
    public RandomSource getRandom() { return null; }
    public Set<String> getTags() { return null; }
    public EntityType<?> getType() { return null; }
    public UUID getUUID() { return null; }
    public double getX() { return 0; }
    public float getXRot() { return 0; }
    public double getY() { return 0; }
    public float getYRot() { return 0; }
    public double getZ() { return 0; }
    public boolean isAlive() { return false; }
    public boolean isOnFire() { return false; }
    public boolean isPickable() { return false; }
    public boolean isSpectator() { return false; }
    public boolean isUnderWater() { return false; }
    public void kill() { }
    public Level level() { return null; }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { }
    public boolean onGround() { return false; }
    public void playSound(SoundEvent sound) { }
    public Vec3 position() { return null; }
    public boolean removeTag(String tag) { return false; }
    public void sendSystemMessage(Component component) { }
    public void setCustomName(Component name) { }
    public void setCustomNameVisible(boolean alwaysRenderNameTag) { }
    public void setPos(Vec3 pos) { }
    public void setXRot(float xRot) { }
    public void setYRot(float yRot) { }
}
