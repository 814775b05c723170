/*
 * Each test starts with the amulet given and used, which puts it in the chest slot. One test
 * checks the amulet's durability and its GeckoLib armour renderer and texture. The other summons
 * three joke creatures and, after 41 ticks, expects only the corrupted Ballobik 5 blocks away to
 * be gone. The ScaryJoke 3.5 blocks away must stay, and the corrupted Joker 30 blocks away must be
 * neither removed nor stunned.
 */
package net.valnotra.badjoke.item;

import static net.valnotra.badjoke.HostFixture.*;
import static net.valnotra.badjoke.entity.EntitiesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.valnotra.badjoke.client.renderer.AmuletArmorRenderer;
import net.valnotra.badjoke.entity.BallobikCorruptedEntity;
import net.valnotra.badjoke.entity.JokerCorruptedEntity;
import net.valnotra.badjoke.entity.ScaryJokeEntity;
import net.valnotra.badjoke.util.TagsUtil;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

// The amulet is worn on the chest, has 100 durability, is drawn by its GeckoLib armour renderer and banishes
// the joke's creatures within 8 blocks.
class AmuletItemTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
        run("/give joke:amulet");
        run("use");
    }

    @Test
    void wornOnTheChestAndDrawnByItsArmourRenderer() {
        ItemStack worn = player().getItemBySlot(EquipmentSlot.CHEST);
        assertEquals(100, worn.getMaxDamage());
        AmuletItem amulet = (AmuletItem) worn.getItem();
        AtomicReference<GeoRenderProvider> provider = new AtomicReference<>();
        // createGeoRenderer hands its provider to a consumer, so an AtomicReference captures it
        // and it can be asked for renderers afterwards.
        amulet.createGeoRenderer(provider::set);
        var renderer = provider.get().getGeoArmorRenderer(player(), worn, EquipmentSlot.CHEST, null);
        // A second request with the same arguments must return the very same renderer object, not
        // a new one.
        assertSame(renderer, provider.get().getGeoArmorRenderer(player(), worn, EquipmentSlot.CHEST, null));
        // The cast succeeds only if the provider built an AmuletArmorRenderer, whose texture is
        // then read for the amulet item.
        assertEquals("joke:textures/armor/amulet.png", ((AmuletArmorRenderer) renderer).getTextureLocation(amulet).toString());
    }

    @Test
    void banishesOnlyTheJokesCreaturesNearby() {
        BallobikCorruptedEntity ballobik = summon(BallobikCorruptedEntity.class, "ballobik_corrupted", 5.5, 0.5);
        ScaryJokeEntity scary = summon(ScaryJokeEntity.class, "scare_joke", -3.5, 0.5);
        JokerCorruptedEntity far = summon(JokerCorruptedEntity.class, "joker_corrupted", 30.5, 0.5);
        run("tick 41");
        assertTrue(ballobik.isRemoved());
        assertFalse(scary.isRemoved());
        // At x 30.5 this creature lies well outside the 8-block range, so it must be neither
        // removed nor tagged as stunned.
        assertFalse(far.isRemoved() || TagsUtil.hasStunTag(far));
    }
}
