// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;

public class StructureTemplate {
    public static final List<String> PLACED = new ArrayList<>();
    private final ResourceLocation id;
    /**
     * Fixed at 1×1×1 in this stub because no template data is read; Minecraft takes the size from
     * the loaded file.
     */
    private Vec3i size = new Vec3i(1, 1, 1);

    public StructureTemplate(ResourceLocation id) { this.id = id; }

    public StructureTemplate() { this(null); }

    public Vec3i getSize() { return size; }

    // the origin that keeps a rotated (or mirrored) template over the same area as an unturned one placed at pos
    public BlockPos getZeroPositionWithTransform(BlockPos pos, Mirror mirror, Rotation rotation) {
        int sx = size.getX() - 1, sz = size.getZ() - 1;
        int mirrorX = mirror == Mirror.FRONT_BACK ? sx : 0, mirrorZ = mirror == Mirror.LEFT_RIGHT ? sz : 0;
        return switch (rotation) {
            case NONE -> pos.offset(mirrorX, 0, mirrorZ);
            case CLOCKWISE_90 -> pos.offset(sz - mirrorZ, 0, mirrorX);
            case CLOCKWISE_180 -> pos.offset(sx - mirrorX, 0, sz - mirrorZ);
            case COUNTERCLOCKWISE_90 -> pos.offset(mirrorZ, 0, sx - mirrorX);
        };
    }

    /**
     * Places no blocks in this stub; it only records the id, offset and rotation and returns true.
     */
    public boolean placeInWorld(ServerLevelAccessor serverLevel, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
        String line = "structure " + id + " @" + offset.getX() + "," + offset.getY() + "," + offset.getZ() + " " + settings.getRotation();
        PLACED.add(line);
        standin.Trace.event(line);
        return true;
    }
}
