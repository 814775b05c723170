/*
 * Draws chunk-loading progress as a face picture that fills in cell by cell. The listener's
 * diameter sets the grid size, and each grid cell maps onto one of 8×8 picture cells. RANK8
 * decides at what point of progress each picture cell appears, and FACE8 gives its colour.
 */
package net.valnotra.badjoke.client.effects;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.progress.StoringChunkProgressListener;
import net.minecraft.util.Mth;

public final class SmileChunkOverlay {
    private SmileChunkOverlay() {}

    private static final int[][] FACE8;
    private static final int[][] RANK8;
    private static final int TOTAL_PIXELS = 40;

    /**
     * Alpha byte 0xCC placed over each colour's RGB, so drawn cells are partly see-through.
     */
    private static final int ALPHA = 0xCC << 24;

    static {
// 0 — прозрачный пиксель
// Сетка цветов 8x8.
        FACE8 = new int[][]{
                {0, -12882899, -12485329, 0, 0, -12485329, -12882899, 0},
                {0, -5855835, -11037307, 0, 0, -11037307, -5855835, 0},
                {0, -5526613, -9717081, 0, 0, -9717081, -4934476, 0},

                {0, 0, 0, 0, 0, 0, 0, 0},
                {0, -5492174, -5492174, 0, 0, -5492174, -5492174, 0},

                {-6999245, -4476106, -4739533, -4574413, -4574413, -3818440, -3555533, -6999245},
                {-987924, -7720141, -5134026, -6186700, -5857471, -5068226, -7720141, -987924},

                {-1645597, -987924, -7720141, -7720141, -7720141, -7720141, -987924, -1645597}
        };

// Порядок прогресса. -1 = не рисуем никогда.
        RANK8 = new int[][]{
                {-1, 0,  1,  -1, -1, 2,  3,  -1},
                {-1, 4,  5,  -1, -1, 6,  7,  -1},
                {-1, 8,  9,  -1, -1, 10, 11, -1},
                {-1, -1, -1, -1, -1, -1, -1, -1},  // 3: НЕ раскрашиваем
                {-1, 12, 13, -1, -1, 14, 15, -1},
                {16, 17, 18, 19, 20, 21, 22, 23},
                {24, 25, 26, 27, 28, 29, 30, 31},
                {32, 33, 34, 35, 36, 37, 38, 39}
        };
    }

    private static final int W = 8, H = 8;

    public static void draw(GuiGraphics g, StoringChunkProgressListener l, int cx, int cy, int pixel, int gap, float progress01) {
        int step = pixel + gap;

        // левый верхний угол сетки
        int diameter = l.getDiameter();
        // Width of the whole grid minus the trailing gap. Diameter 16, pixel 2 and gap 1 give step
        // 3 and a width of 47, so left is cx − 23.
        int totalSize = diameter * step - gap;
        int left = cx - totalSize / 2;
        int top = cy - totalSize / 2;

        // Number of ranks shown. Progress 0.5 gives floor(20) = 20, so ranks 0 to 19 are drawn;
        // values outside 0..1 clamp to 0 or 40.
        int drawCount = Mth.clamp((int) Math.floor(progress01 * TOTAL_PIXELS), 0, TOTAL_PIXELS);

        for (int py = 0; py < diameter; py++) {
            for (int px = 0; px < diameter; px++) {
                // Scales a grid position down to a picture column. With diameter 16, px 5 maps to
                // floor(40 / 16) = 2, and the clamp keeps the result within 0..7.
                int cx8 = Mth.clamp((int) Math.floor((px * (double) W) / diameter), 0, 7);
                int cy8 = Mth.clamp((int) Math.floor((py * (double) H) / diameter), 0, 7);

                int rank = RANK8[cy8][cx8];
                if (rank < 0 || rank >= drawCount) continue; // не рисуем, пока прогресс не дошёл

                int color = FACE8[cy8][cx8];
                if (color != 0) {
                    color = (color & 0x00FFFFFF) | ALPHA;
                    int x0 = left + px * step;
                    int y0 = top + py * step;

                    g.fill(x0, y0, x0 + pixel, y0 + pixel, color);
                }
            }
        }
    }
}
