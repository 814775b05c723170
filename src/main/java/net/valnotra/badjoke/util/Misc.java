/*
 * Reads the player's mod variables from the player's data attachment.
 */
package net.valnotra.badjoke.util;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.world.entity.player.Player;

public class Misc {
    public static BadJokeModVariables.PlayerVariables getVars(Player player) {
        return player.getData(BadJokeModVariables.PLAYER_VARIABLES);
    }
}
