// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldOptions;

public class PrimaryLevelData implements WorldData {
    private final LevelSettings settings;
    private final WorldOptions worldOptions;

    public PrimaryLevelData(LevelSettings settings, WorldOptions worldOptions) {
        this.settings = settings;
        this.worldOptions = worldOptions;
    }

    @Override public WorldOptions worldGenOptions() { return worldOptions; }
}
