/*
 * Boots the mod in the host and checks that registration worked end to end. The boot log must not
 * contain "error", and every payload class's TYPE id must be registered in at least one direction.
 * Every entity holder in ModEntities needs attributes and a renderer. The phone needs a "ring"
 * item property, and a client player must exist.
 */
package net.valnotra.badjoke;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.valnotra.badjoke.init.ModEntities;
import net.valnotra.badjoke.init.ModItems;
import org.junit.jupiter.api.Test;
import standin.Host;

// The host builds the mod and everything it registers is in place.
class BadJokeModTest {
    @Test
    void modLoadsWithEverythingRegistered() throws Exception {
        Host.boot();
        // This is a plain substring test, so any boot line containing lowercase "error" fails it;
        // the whole output becomes the failure message.
        assertFalse(Host.bootOutput.contains("error"), Host.bootOutput);

        File[] payloads = new File("src/main/java/net/valnotra/badjoke/network/payloads").listFiles();
        // Counts the source files in the payloads folder, so adding or removing a payload means
        // changing 36. Each file name must match a class with a public static TYPE field.
        assertEquals(36, payloads.length);
        for (File f : payloads) {
            Class<?> cls = Class.forName("net.valnotra.badjoke.network.payloads." + f.getName().replace(".java", ""));
            ResourceLocation id = ((CustomPacketPayload.Type<?>) cls.getField("TYPE").get(null)).id();
            assertTrue(NetworkRegistry.isRegistered(PacketFlow.CLIENTBOUND, id) || NetworkRegistry.isRegistered(PacketFlow.SERVERBOUND, id), id::toString);
        }

        Minecraft mc = Minecraft.getInstance();
        // Building the renderer map runs the mod's renderer registrations against a real context,
        // so a missing renderer shows up as an absent key.
        Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.createEntityRenderers(
                new EntityRendererProvider.Context(mc.getEntityRenderDispatcher(), mc.getItemRenderer(), mc.font));
        for (var field : ModEntities.class.getFields()) {
            // Public fields of ModEntities that are not DeferredHolders are skipped.
            if (!(field.get(null) instanceof DeferredHolder<?, ?> holder)) continue;
            EntityType<?> type = (EntityType<?>) holder.get();
            assertTrue(EntityAttributeCreationEvent.ATTRIBUTES.containsKey(type), field.getName());
            assertTrue(renderers.containsKey(type), field.getName());
        }

        assertNotNull(ItemProperties.getProperty(new ItemStack(ModItems.PHONE.get()), ResourceLocation.parse("ring")));
        assertNotNull(mc.player);
    }
}
