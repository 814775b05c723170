/*
 * Gives each Animal a conditional melee goal when it is constructed. While MobFaceEvent.IS_VISIBLE
 * is set, each server-side AI step makes an adult animal with no current target pick the nearest
 * player within 24 blocks.
 */
package net.valnotra.badjoke.mixin;

import net.valnotra.badjoke.entity.goal.ConditionalMeleeAttackGoal;
import net.valnotra.badjoke.scare.events.MobFaceEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Animal.class)
public abstract class AnimalForceTargetMixin extends PathfinderMob {

    protected AnimalForceTargetMixin(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    // Lets the animals made hostile below attack (the goal runs only while MobFaceEvent.IS_VISIBLE)
    @Inject(method = "<init>", at = @At("RETURN"))
    private void badjoke$addMeleeGoal(CallbackInfo ci) {
        // Priority 0 places this goal ahead of the animal's other goals; 1.25 and true are passed
        // to the goal unchanged.
        this.goalSelector.addGoal(0, new ConditionalMeleeAttackGoal(this, 1.25, true));
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void badjoke$forcePlayerTarget(CallbackInfo ci) {
        if (!MobFaceEvent.IS_VISIBLE) return;

        Animal animal = (Animal) (Object) this;
        if (animal.level().isClientSide) return;
        // An existing target is kept, so the nearest-player lookup only runs for animals that have
        // none.
        if (animal.getTarget() != null) return;
        if (animal.isBaby()) return;

        // Returns null when no player is within 24 blocks, and the animal is then left without a
        // target.
        Player player = animal.level().getNearestPlayer(animal, 24.0);
        if (player == null) return;

        animal.setTarget(player);
    }
}
