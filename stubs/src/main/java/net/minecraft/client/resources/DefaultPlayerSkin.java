// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.resources;

import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

// The skin a player without a downloaded one gets (always Steve here).
public class DefaultPlayerSkin {
    private static final PlayerSkin STEVE = new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png"),
            null, null, null, PlayerSkin.Model.WIDE, true);

    public static PlayerSkin getDefaultSkin() { return STEVE; }

    public static PlayerSkin get(UUID uuid) { return STEVE; }
}
