// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();

    public void addReference(StructureStart structureStart) { starts.add(structureStart); }

    public StructureStart getStructureAt(BlockPos pos, Structure structure) {
        // First added start whose box holds pos wins; otherwise INVALID_START.
        for (StructureStart s : starts) if (s.getStructure() == structure && s.getBoundingBox().isInside(pos)) return s;
        return StructureStart.INVALID_START;
    }
}
