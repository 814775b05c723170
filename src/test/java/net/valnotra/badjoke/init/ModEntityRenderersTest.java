/*
 * Spawns one entity of every type in the joke namespace at (30, 64, 30) and asks the client's
 * render dispatcher for each one's renderer. For each, it records the texture path and, for
 * GeckoLib renderers, the model path as well. One tick then draws them all, and the sorted map is
 * compared with a fixed table of 13 entries.
 */
package net.valnotra.badjoke.init;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

// The 13 renderers, the GeckoLib ones with their models, draw every mob the host spawns.
class ModEntityRenderersTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everyMobIsDrawnWithItsModelAndTexture() {
        // A TreeMap keeps the ids sorted, so the toString below has a fixed order to compare
        // against.
        Map<String, String> drawn = new TreeMap<>();
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
            // Only the mod's own types are spawned; vanilla types are skipped.
            if (!id.getNamespace().equals("joke")) continue;
            Entity e = type.create(player().serverLevel());
            e.setPos(new Vec3(30, 64, 30));
            player().serverLevel().addFreshEntity(e);
            EntityRenderer renderer = Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(e);
            // Each value is the texture path, followed by a space and the model path only when the
            // renderer is a GeoEntityRenderer. For example, ballobik gives
            // textures/entity/ballobik.png geo/ballobik.geo.json, while victim gives only its
            // texture.
            drawn.put(id.getPath(), renderer.getTextureLocation(e).getPath()
                    + (renderer instanceof GeoEntityRenderer geo ? " " + geo.getGeoModel().getModelResource((GeoAnimatable) e).getPath() : ""));
        }
        assertFalse(run("tick 1").contains("error")); // the frame draws them all, running their animation controllers
        // The map's ", " separators become newlines and the textures/entity/ prefix is removed, so
        // each entry matches one line of the text block.
        assertEquals("""
                {ballobik=ballobik.png geo/ballobik.geo.json
                ballobik_corrupted=ballobik_corupt.png geo/ballobik_corupt.geo.json
                boss=boss.png geo/boss.geo.json
                fake_villager=villager/villager.png
                joker=original_joker.png
                joker_corrupted=joke_corupt.png geo/joke_corupt.geo.json
                kukold_joker=original_joker.png
                original_joker=original_joker.png
                scare_joke=creepy_joke.png geo/creepy_joke.geo.json
                scare_joke_corrupted=pripadok_corupt.png geo/pripadok_corupt.geo.json
                smeg=smeg.png geo/smeg.geo.json
                spark=spark.png geo/spark.geo.json
                victim=victim.png}""", drawn.toString().replace(", ", "\n").replace("textures/entity/", ""));
    }
}
