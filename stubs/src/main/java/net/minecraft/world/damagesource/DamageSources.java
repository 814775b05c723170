// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSources {
    /**
     * Each call here builds a new source; the game returns one cached instance per entity-less
     * kind.
     */
    public DamageSource generic() { return new DamageSource("generic"); }
    public DamageSource genericKill() { return new DamageSource("genericKill"); }
    public DamageSource magic() { return new DamageSource("magic"); }
    public DamageSource inFire() { return new DamageSource("inFire"); }
    public DamageSource onFire() { return new DamageSource("onFire"); }
    public DamageSource fall() { return new DamageSource("fall"); }
    public DamageSource lightningBolt() { return new DamageSource("lightningBolt"); }
    public DamageSource starve() { return new DamageSource("starve"); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob); }
    public DamageSource playerAttack(net.minecraft.world.entity.player.Player player) { return new DamageSource("player", player); }
    public DamageSource explosion(Entity direct, Entity causing) { return new DamageSource(causing != null ? "explosion.player" : "explosion", direct, causing); }
}
