// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double posX, double posY, double posZ, ItemStack itemStack) {
        this(EntityType.ITEM, level);
        setPos(posX, posY, posZ);
        setItem(itemStack);
    }

    private int ground() { return level().getHeight(Heightmap.Types.MOTION_BLOCKING, blockPosition().getX(), blockPosition().getZ()); }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }

    @Override
    public void tick() {
        // falls (gravity 0.04) and slides to rest on the ground, with the game's drag
        Vec3 v = getDeltaMovement();
        // Ground is the top of the heightmap in this column, so an item dropped in a cave is
        // lifted to the surface, and unlike the game it never merges with nearby items.
        boolean onGround = getY() <= ground();
        setDeltaMovement(onGround ? new Vec3(v.x * 0.588, 0, v.z * 0.588) : new Vec3(v.x * 0.98, (v.y - 0.04) * 0.98, v.z * 0.98));
        super.tick();
        if (getY() < ground()) setPos(getX(), ground(), getZ());
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (item.isEmpty() || ++age >= 6000) discard();
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (!item.isEmpty()) tag.put("Item", item.save(registryAccess()));
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        item = ItemStack.parseOptional(registryAccess(), tag.getCompound("Item"));
    }
}
