/*
 * During client setup, registers a "ring" item property on the phone item so its model can switch
 * variants. The value is 1.0 when the stack's custom data holds a true "ring" boolean, otherwise
 * 0.0.
 */
package net.valnotra.badjoke.client;

import net.valnotra.badjoke.init.ModItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(modid = "joke", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ItemPredicate {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        ItemProperties.register(
                ModItems.PHONE.get(),
                ResourceLocation.parse("ring"),
                (stack, level, entity, seed) -> {

                    CustomData tag = stack.get(DataComponents.CUSTOM_DATA);
                    // A stack with no custom data, or whose tag lacks the key, reads as 0.0, since
                    // getBoolean gives false for a missing key.
                    return tag != null && tag.copyTag().getBoolean("ring") ? 1.0F : 0.0F;
                }
        );
    }
}
