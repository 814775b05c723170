/*
 * At the start of every server-side tick, removes a mob whose persistent data carries the
 * blood_moon_spawn flag once the shared blood_moon counter is zero or below.
 */
package net.valnotra.badjoke.mixin;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity {

    protected MobMixin(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    // Mobs spawned by the blood moon disappear once it is over
    @Inject(method = "tick", at = @At("HEAD"))
    private void badjoke$bloodMoonCheck(CallbackInfo ci) {
        if (this.level().isClientSide)
            return;

        // Mobs without the flag never read the map variables, so only flagged mobs pay for the
        // lookup.
        if (this.getPersistentData().getBoolean("blood_moon_spawn")) {
            BadJokeModVariables.MapVariables map =
                    BadJokeModVariables.MapVariables.get(this.level());

            // discard removes the mob without killing it, so no death handling runs.
            if (map.blood_moon <= 0)
                this.discard();

        }
    }
}
