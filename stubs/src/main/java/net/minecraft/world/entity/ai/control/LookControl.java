// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) { }
}
