/*
 * Lets a server-side player go to bed at any time once the sleep stamina from Misc.getVars reaches
 * 100. When that holds, the hook performs the sleep steps itself: it starts sleeping, records the
 * stat and trigger, and refreshes the level's sleeping list. It then cancels the vanilla method
 * with a success result. Below 100 the vanilla checks run unchanged.
 */
package net.valnotra.badjoke.mixin;

import com.mojang.datafixers.util.Either;

import net.valnotra.badjoke.util.Misc;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public class ServerPlayerMixin {
    @Inject(method = "startSleepInBed",
            at = @At("HEAD"), cancellable = true)
    private void allowSleepAnytime(BlockPos at, CallbackInfoReturnable<Either<Player.BedSleepingProblem, Unit>> cir) {
        ServerPlayer self = (ServerPlayer) (Object) this;
        if(Misc.getVars(self).sleep_stamina >= 100){
            self.startSleeping(at);
            self.awardStat(Stats.SLEEP_IN_BED);
            CriteriaTriggers.SLEPT_IN_BED.trigger(self);
            ((ServerLevel) self.level()).updateSleepingPlayerList();
            // Setting the return value at HEAD cancels the vanilla method, so its usual bed checks
            // never run for this player.
            cir.setReturnValue(Either.right(Unit.INSTANCE));
        }
    }
}
