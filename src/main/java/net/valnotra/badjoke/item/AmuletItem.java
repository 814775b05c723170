/*
 * An armor item on the leather material, drawn through GeckoLib with AmuletArmorRenderer. On each
 * server inventory tick, if the ticking stack is the one in the player's chest slot, it finds
 * every AmuletEntity within 8 blocks that TagsUtil.hasStunTag does not report. It calls amulet()
 * on each one and plays the AMULET sound at its position.
 */
package net.valnotra.badjoke.item;

import java.util.function.Consumer;

import net.valnotra.badjoke.client.renderer.AmuletArmorRenderer;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.scare.AmuletEntity;
import net.valnotra.badjoke.util.TagsUtil;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class AmuletItem extends ArmorItem implements GeoItem {
    /**
     * Inflating the hitbox by 8 on every side searches a box, not a sphere. An entity 8 blocks off
     * on both x and z, about 11.3 blocks away, is still within reach.
     */
    private static final double BANISH_RADIUS = 8.0;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AmuletItem(ArmorItem.Type type, Item.Properties properties) {
        super(ArmorMaterials.LEATHER, type, properties);
    }

    // Worn on the chest, the amulet banishes the joke's creatures (AmuletEntity) that come near
    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Skipping the client means the effects happen once, on the server. The != test compares
        // identity: only the very stack held in the chest slot acts, so an amulet carried
        // elsewhere in the inventory does nothing.
        if (level.isClientSide() || !(entity instanceof Player player) || player.getItemBySlot(EquipmentSlot.CHEST) != stack)
            return;
        // The wearer is excluded from the search, and entities for which TagsUtil.hasStunTag is
        // true are skipped.
        for (Entity near : level.getEntities(player, player.getBoundingBox().inflate(BANISH_RADIUS),
                e -> e instanceof AmuletEntity && !TagsUtil.hasStunTag(e))) {
            ((AmuletEntity) near).amulet();
            // A null player sends the sound to every nearby client, the wearer included.
            level.playSound(null, near.getX(), near.getY(), near.getZ(), ModSounds.AMULET, SoundSource.MASTER, 1, 1);
        }
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private GeoArmorRenderer<?> renderer;

            @Override
            public <T extends LivingEntity> HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
                                                                                 @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
                // The renderer is created on first use and reused by later calls to this provider.
                if (this.renderer == null)
                    this.renderer = new AmuletArmorRenderer();
                return this.renderer;
            }
        });
    }

    // The amulet model has no animations
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
