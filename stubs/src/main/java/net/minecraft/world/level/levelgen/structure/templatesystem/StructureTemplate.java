// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class StructureTemplate {
    public static final List<String> PLACED = new ArrayList<>();
    private final ResourceLocation id;
    private Vec3i size = new Vec3i(1, 1, 1);

    public StructureTemplate(ResourceLocation id) { this.id = id; }

    public StructureTemplate() { this(null); }

    public Vec3i getSize() { return size; }

    public boolean placeInWorld(ServerLevelAccessor serverLevel, BlockPos offset, BlockPos pos, StructurePlaceSettings settings, RandomSource random, int flags) {
        String line = "structure " + id + " @" + offset.getX() + "," + offset.getY() + "," + offset.getZ() + " " + settings.getRotation();
        PLACED.add(line);
        standin.Trace.event(line);
        return true;
    }
}
