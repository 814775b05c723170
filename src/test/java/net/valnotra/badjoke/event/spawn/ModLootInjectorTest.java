/*
 * Rolls three vanilla chest tables into the player's inventory. The dungeon table must leave slot
 * 0 empty, while one roll each of two village tables must fill it with sulfur elements.
 */
package net.valnotra.badjoke.event.spawn;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.valnotra.badjoke.init.ModItems;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The village chest loot tables, loaded with the server, roll the sulfur element pool; other tables do not
class ModLootInjectorTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void onlyVillageChestsHoldTheSulfurElement() {
        run("/loot give @s loot minecraft:chests/simple_dungeon");
        assertTrue(player().getInventory().getItem(0).isEmpty());
        run("/loot give @s loot minecraft:chests/village/village_plains_house");
        run("/loot give @s loot minecraft:chests/village/village_weaponsmith");
        assertTrue(player().getInventory().getItem(0).is(ModItems.SULFUR_ELEMENT.get()));
        // Both village rolls stack into slot 0, so a count of 2 covers the two tables together.
        assertEquals(2, player().getInventory().getItem(0).getCount());
    }
}
