// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    /**
     * Unlike the game's bolt, this one hurts no entity and lights no fire.
     */
    @Override
    public void tick() {
        super.tick();
        if (tickCount == 1) {
            standin.Trace.event(String.format(java.util.Locale.ROOT, "lightning @%.0f,%.0f,%.0f%s", getX(), getY(), getZ(), visualOnly ? " (visual)" : ""));
            playSound(net.minecraft.sounds.SoundEvents.LIGHTNING_BOLT_THUNDER, 10000f, 0.8f);
        }
        if (--life < 0) discard();
    }
}
