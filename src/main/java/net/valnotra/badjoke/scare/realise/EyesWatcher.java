/*
 * Client tick handler that counts how many ticks in a row a single-chest or double-chest screen
 * shows the mod's eyes item in its first slot, and leaves the world once that count reaches
 * twenty. The counter is a static field kept between ticks. Every path that does not see the item
 * resets it, so only an unbroken run counts.
 */
package net.valnotra.badjoke.scare.realise;

import net.valnotra.badjoke.init.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = "joke", value = Dist.CLIENT)
public class EyesWatcher {
    /**
     * Number of consecutive ticks the eyes item has been visible.
     */
    private static int ticksLooking = 0;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        // Pausing, having no player, or having no screen open each restart the count.
        if (mc.isPaused() || mc.player == null || mc.screen == null) {
            ticksLooking = 0;
            return;
        }

        if (mc.screen instanceof AbstractContainerScreen<?> screen) {
            try {
                MenuType<?> type = screen.getMenu().getType();

                // Only the 3-row and 6-row generic chest menus are watched; any other container
                // resets the counter.
                if (type != MenuType.GENERIC_9x3 && type != MenuType.GENERIC_9x6) {
                    ticksLooking = 0;
                    return;
                }

                if (!screen.getMenu().slots.isEmpty()) {
                    ItemStack stack = screen.getMenu().getSlot(0).getItem();
                    if (stack.getItem() == ModItems.EYES.get()) {
                        ticksLooking++;

                        // Twenty client ticks is about one second at the normal tick rate.
                        if (ticksLooking >= 20) {
                            mc.level.disconnect();
                        }

                        // Returning here skips the reset at the end, so the count carries over to
                        // the next tick.
                        return;
                    }
                }

            } catch (Exception ignored) {}
        }

        // Reached for non-container screens, menus without slots, any other item in slot 0, or any
        // exception thrown while reading the menu.
        ticksLooking = 0;
    }
}
