/*
 * Gives read and write access to PrimaryLevelData's private settings field. @Mutable removes the
 * final modifier, so the setter can replace the LevelSettings object.
 */
package net.valnotra.badjoke.mixin;

import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.storage.PrimaryLevelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(PrimaryLevelData.class)
public interface PrimaryLevelDataMut {
    @Accessor("settings")
    LevelSettings badjoke$getSettings();

    @Mutable
    @Accessor("settings")
    void badjoke$setSettings(LevelSettings settings);
}
