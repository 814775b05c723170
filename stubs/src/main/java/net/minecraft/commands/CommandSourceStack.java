// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    public Entity getEntity() { return null; }
    public ServerPlayer getPlayer() { return null; }
}
