// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;

public class PlayerTrigger {
    private final String name;

    public PlayerTrigger(String name) { this.name = name; }

    public PlayerTrigger() { this("player"); }

    /**
     * Only traces; the game checks and awards matching criteria.
     */
    public void trigger(ServerPlayer player) {
        standin.Trace.event("trigger " + name + " " + player.getGameProfile().getName());
    }
}
