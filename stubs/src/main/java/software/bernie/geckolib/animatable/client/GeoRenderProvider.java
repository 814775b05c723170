// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animatable.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

/** What a GeoItem hands out for rendering; only the armour part is used here. */
public interface GeoRenderProvider {
    GeoRenderProvider DEFAULT = new GeoRenderProvider() { };

    default <T extends LivingEntity> @Nullable HumanoidModel<?> getGeoArmorRenderer(@Nullable T livingEntity, ItemStack itemStack,
                                                                                  @Nullable EquipmentSlot equipmentSlot, @Nullable HumanoidModel<T> original) {
        return null;
    }
}
