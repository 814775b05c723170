// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;

public class PlayerTrigger {
    public void trigger(ServerPlayer player) { }
}
