/*
 * Block-event handlers that cancel every block placement and block break made by an entity in the
 * "joke:empty" dimension, so the terrain there cannot be changed. Events in other dimensions pass
 * through untouched.
 */
package net.valnotra.badjoke.scare.realise;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber
public class LeaveEventRealising {

    @SubscribeEvent
    public static void placingBlock(BlockEvent.EntityPlaceEvent event) {
        Level level = (Level)event.getLevel();
        // Compares the full namespaced dimension id. Both handlers use this same check, so a
        // change to one should be made to both.
        if(level.dimension().location().equals(ResourceLocation.fromNamespaceAndPath("joke", "empty"))) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void breakingBlock(BlockEvent.BreakEvent event) {
        Level level = (Level)event.getLevel();
        if(level.dimension().location().equals(ResourceLocation.fromNamespaceAndPath("joke", "empty"))) {
            event.setCanceled(true);
        }
    }

}
