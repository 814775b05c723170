// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(EntityType<? extends LivingEntity> entityType, Level level) { }
    public void addAdditionalSaveData(CompoundTag compound) { }
    public void aiStep() { }
    protected void defineSynchedData(SynchedEntityData.Builder builder) { }
    public void die(DamageSource damageSource) { }
    protected void dropAllDeathLoot(ServerLevel level, DamageSource damageSource) { }
    public int hurtTime;
    public ItemStack getItemBySlot(EquipmentSlot slot) { return null; }
    public ItemStack getItemInHand(InteractionHand hand) { return null; }
    public ItemStack getMainHandItem() { return null; }
    public ItemStack getOffhandItem() { return null; }
    public InteractionHand getUsedItemHand() { return null; }
    public boolean isBaby() { return false; }
    public void readAdditionalSaveData(CompoundTag compound) { }
    public void setYBodyRot(float offset) { }
    public void setYHeadRot(float rotation) { }
    public void startSleeping(BlockPos pos) { }
    public void swing(InteractionHand hand) { }
    protected void updateSwingTime() { }
    protected LivingEntity() { }
}
