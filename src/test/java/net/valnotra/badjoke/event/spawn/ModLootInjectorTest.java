package net.valnotra.badjoke.event.spawn;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.valnotra.badjoke.HostFixture;
import org.junit.jupiter.api.Test;
import standin.World;

// C33: the village chest loot tables, loaded with the server, get the sulfur element pool; other tables do not
class ModLootInjectorTest {
    private static boolean injected(String table) {
        HostFixture.player();
        var key = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace(table));
        return World.server.reloadableRegistries().getLootTable(key).getPool("joke_village_inject") != null;
    }

    @Test
    void onlyVillageChestsHoldTheSulfurElement() {
        assertTrue(injected("chests/village/village_plains_house"));
        assertTrue(injected("chests/village/village_weaponsmith"));
        assertFalse(injected("chests/simple_dungeon"));
    }
}
