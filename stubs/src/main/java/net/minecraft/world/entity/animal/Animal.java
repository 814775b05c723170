// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> entityType, Level level) { super(entityType, level); }

    @Override
    public void aiStep() {
        // The game's love-mode countdown is not done in this stub.
        super.aiStep();
    }
}
