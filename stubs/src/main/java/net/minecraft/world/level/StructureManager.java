// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/** No world generation: a level has only the structure starts a test or the host put with addStart. */
public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();

    public void addStart(Structure structure, BoundingBox box) { starts.add(new StructureStart(structure, box)); }
    public void clearStarts() { starts.clear(); }

    public StructureStart getStructureAt(BlockPos pos, Structure structure) {
        for (StructureStart s : starts) if (s.getStructure() == structure && s.getBoundingBox().isInside(pos)) return s;
        return StructureStart.INVALID_START;
    }

    public StructureStart getStructureWithPieceAt(BlockPos pos, Structure structure) { return getStructureAt(pos, structure); }
}
