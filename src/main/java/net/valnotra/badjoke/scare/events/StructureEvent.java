/*
 * Drops one of a fixed set of structure templates next to the player. It picks the template, the
 * rotation and a column at random. `fire` chooses a template at random from the list, a random
 * rotation and a random column near the player. `placeOnGround` looks up the template, scans its
 * rotated footprint for the lowest surface height and places it so its minimum corner sits there.
 * If the template is not found, it only prints the id to standard error and places nothing.
 */
package net.valnotra.badjoke.scare.events;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class StructureEvent implements Event {

    /**
     * All 18 ids are looked up through the level's structure template manager when placed. An id
     * with no matching template is logged and skipped rather than thrown.
     */
    private static final List<ResourceLocation> STRUCTURES = List.of(
            ResourceLocation.fromNamespaceAndPath("joke", "furnace"),
            ResourceLocation.fromNamespaceAndPath("joke", "face"),
            ResourceLocation.fromNamespaceAndPath("joke", "face2"),
            ResourceLocation.fromNamespaceAndPath("joke", "chests"),
            ResourceLocation.fromNamespaceAndPath("joke", "sheep"),
            ResourceLocation.fromNamespaceAndPath("joke", "shouse"),
            ResourceLocation.fromNamespaceAndPath("joke", "sign"),
            ResourceLocation.fromNamespaceAndPath("joke", "cake"),
            ResourceLocation.fromNamespaceAndPath("joke", "bobik"),
            ResourceLocation.fromNamespaceAndPath("joke", "dhouse"),
            ResourceLocation.fromNamespaceAndPath("joke", "dynamite"),
            ResourceLocation.fromNamespaceAndPath("joke", "gflag"),
            ResourceLocation.fromNamespaceAndPath("joke", "man"),
            ResourceLocation.fromNamespaceAndPath("joke", "pillar"),
            ResourceLocation.fromNamespaceAndPath("joke", "rails"),
            ResourceLocation.fromNamespaceAndPath("joke", "rflag"),
            ResourceLocation.fromNamespaceAndPath("joke", "seed"),
            ResourceLocation.fromNamespaceAndPath("joke", "water")
    );

    @Override
    public void fire(ServerPlayer player) {
        ServerLevel level = player.serverLevel();

        // `nextInt(size)` returns 0 to 17 for the 18 entries, so each template is equally likely.
        var id = STRUCTURES.get(ThreadLocalRandom.current().nextInt(STRUCTURES.size()));

        // случайный поворот, без зеркалирования
        var rot = Rotation.values()[ThreadLocalRandom.current().nextInt(Rotation.values().length)];
        var mir = Mirror.NONE;

        // рядом с игроком
        BlockPos around = player.blockPosition();
        int radius = 6;
        // The upper bound of this `nextInt` is exclusive, so each offset is in -6..6. That gives a
        // 13 by 13 square of candidate columns centred on the player's column.
        int x = around.getX() + ThreadLocalRandom.current().nextInt(-radius, radius + 1);
        // The Y of 0 in the corner passed below is never read, because `placeOnGround` replaces it
        // with the footprint's minimum surface height.
        int z = around.getZ() + ThreadLocalRandom.current().nextInt(-radius, radius + 1);

        // Ставим: чтобы min-угол лёг на поверхность
        placeOnGround(level, id, new BlockPos(x, 0, z), rot, mir);
    }

    /**
     * Размещает шаблон так, чтобы min-угол структуры оказался на уровне самой низкой точки
     * под cornerXZ.getX()/getZ() (в пределах габаритов структуры).
     */
    public static void placeOnGround(ServerLevel level, ResourceLocation id, BlockPos cornerXZ, Rotation rot, Mirror mir) {
        // `get` returns an `Optional`. The placement runs only when the template exists, and
        // otherwise the else branch logs the missing id.
        StructureTemplateManager manager = level.getStructureManager();
        manager.get(id).ifPresentOrElse(template -> {
            // размеры с учётом ротации
            var raw = template.getSize(); // (sx, sy, sz)
            // For example, a 3x5x7 template turned 90 degrees becomes 7x5x3, so the scan covers 7
            // columns along X and 3 along Z.
            var size = rotatedSize(raw, rot);

            // находим минимальную высоту под габаритной областью структуры
            int baseY = minHeightOverFootprint(level, cornerXZ.getX(), cornerXZ.getZ(), size.getX(), size.getZ());

            // шаблон поворачивается вокруг origin: сдвигаем origin так, чтобы minCorner остался в cornerXZ на baseY
            BlockPos corner = template.getZeroPositionWithTransform(new BlockPos(cornerXZ.getX(), baseY, cornerXZ.getZ()), mir, rot);

            // The rotation and mirror here must match those given to
            // `getZeroPositionWithTransform`, or the computed origin would not line up with the
            // transformed blocks. `setIgnoreEntities(false)` places entities stored in the
            // template too.
            StructurePlaceSettings settings = new StructurePlaceSettings()
                    .setRotation(rot)
                    .setMirror(mir)
                    .setIgnoreEntities(false);

            // `corner` serves as both position and pivot. Flag 2 sends the block changes to
            // clients without neighbour updates.
            template.placeInWorld(level, corner, corner, settings, level.getRandom(), 2);
        }, () -> System.err.println("[JokeMod] \u041d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d \u0448\u0430\u0431\u043b\u043e\u043d: " + id));
    }

    /**
     * A quarter turn swaps the X and Z extents, while no turn or a half turn keeps the size. The
     * switch covers all four `Rotation` constants, so it needs no default.
     */
    private static Vec3i rotatedSize(Vec3i size, Rotation rot) {
        return switch (rot) {
            case CLOCKWISE_90, COUNTERCLOCKWISE_90 -> new Vec3i(size.getZ(), size.getY(), size.getX());
            case NONE, CLOCKWISE_180 -> size;
        };
    }

    /**
     * Возвращает минимальную высоту по карте высот MOTION_BLOCKING_NO_LEAVES, покрывающей footprint структуры.
     */
    private static int minHeightOverFootprint(ServerLevel level, int startX, int startZ, int sizeX, int sizeZ) {
        // Starting at `MAX_VALUE` lets the first column always set `minY`. A zero X or Z size
        // skips the loops, and the method returns 0.
        int minY = Integer.MAX_VALUE;
        for (int dz = 0; dz < sizeZ; dz++) {
            for (int dx = 0; dx < sizeX; dx++) {
                int x = startX + dx;
                int z = startZ + dz;
                // The scan runs from the start column in the positive X and Z directions only,
                // over `startX..startX+sizeX-1`. This heightmap ignores leaves, so tree canopies
                // do not raise the base.
                int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                if (y < minY) minY = y;
            }
        }
        return minY == Integer.MAX_VALUE ? 0 : minY;
    }
}
