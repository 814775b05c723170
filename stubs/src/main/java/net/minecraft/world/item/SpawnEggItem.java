// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Using it spawns its entity two blocks in front of the player (the stand-in has no block aiming). */
public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public EntityType<?> getType(ItemStack stack) { return defaultType; }
    public int getColor(int tintIndex) { return tintIndex == 0 ? backgroundColor : highlightColor; }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (level.isClientSide()) return InteractionResultHolder.success(stack);
        EntityType<?> type = getType(stack);
        Entity e = type == null ? null : type.create(level);
        if (e == null) return InteractionResultHolder.pass(stack);
        Vec3 look = player.getLookAngle();
        Vec3 at = player.position().add(look.x * 2, 0, look.z * 2);
        e.moveTo(at.x, level.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, net.minecraft.util.Mth.floor(at.x), net.minecraft.util.Mth.floor(at.z)), at.z, player.getYRot() + 180f, 0f);
        level.addFreshEntity(e);
        stack.consume(1, player);
        return InteractionResultHolder.consume(stack);
    }
}
