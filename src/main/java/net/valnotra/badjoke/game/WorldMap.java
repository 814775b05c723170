/*
 * Holds one level as plain grids: a wall grid plus floor and ceiling grids of small int ids, each
 * id resolved to a texture key through its own table where id 0 means "nothing". It also holds
 * per-level atmosphere values and a billboard list that is static, so every instance shares it.
 * Builders fill the grids from borders, Bresenham lines, rectangles or character maps with
 * legends, and interning assigns ids on first use of each key. Renderers and movement then read
 * cells, with resolveCollision sliding a circle along the wall grid one axis at a time. demo()
 * builds a 20x20 level, places billboards and registers use handlers for two door wall keys.
 */
package net.valnotra.badjoke.game;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.valnotra.badjoke.game.billboards.BagsBillboard;
import net.valnotra.badjoke.game.billboards.BarsBillboard;
import net.valnotra.badjoke.game.billboards.BoolBillboard;
import net.valnotra.badjoke.game.billboards.BootsBillboard;
import net.valnotra.badjoke.game.billboards.DolphinBillboard;
import net.valnotra.badjoke.game.billboards.LstatueBillboard;
import net.valnotra.badjoke.game.billboards.SecurityBillboard;
import net.valnotra.badjoke.game.billboards.StatueBillboard;
import net.valnotra.badjoke.game.billboards.StunItemBillboard;
import net.valnotra.badjoke.game.billboards.VictimBillboard;
import net.valnotra.badjoke.game.billboards.WardrobeFactory;
import net.valnotra.badjoke.game.billboards.WardrobeGBillboard;
import net.valnotra.badjoke.network.payloads.GameClosePayload;
import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.world.phys.Vec2;

// WorldMap: "слепок" уровня
// хранит всё, что нужно для отрисовки/коллизий/инструментов.
public final class WorldMap {
    // ====== АТМОСФЕРА / ЭФФЕКТЫ (пер-уровневые) ======
    public static final class Atmosphere {
        public int   fogColor          = 0xFF050508; // цвет пылевого тумана (ARGB)
        public float dustIntensity     = 0.22f;      // заметность пыли
        public float dustSpeckIntensity= 0.35f;      // точечная взвесь
        public float filmGrain         = 1.0f;       // множитель зерна плёнки
        public float vignette          = 1.0f;       // множитель винета
    }

    /**
     * The reference is final but its fields are public and mutable, so a level builder such as
     * demo() overrides the defaults in place after construction.
     */
    public final Atmosphere atmosphere = new Atmosphere();
    // ====== СЕТКА СТЕН ======
    // грид в "текущем" размере карты
    private final int width, height;
    /**
     * Each value is an index into wallKeyById, and 0 means an empty, walkable cell.
     */
    private final int[][] grid; // [height][width] — 0 = пусто; >0 — стена по текстуре
    private final int[][] floorIds;  // [height][width]
    private final int[][] ceilIds;   // [height][width]
    /**
     * The constructor puts null in slot 0, so the first interned key gets id 1 and id 0 stays
     * reserved for empty cells.
     */
    private final List<String> wallKeyById = new ArrayList<>();   // id 0 не используем
    /**
     * This is the reverse of wallKeyById, and ensureWallTex updates both together so the two
     * always agree.
     */
    private final Map<String,Integer> wallIdByKey = new HashMap<>();

    /**
     * Only stored here and never checked against the grid, so the caller must place it in an empty
     * cell.
     */
    public final Vec2 playerSpawn;
    // ====== FLOOR/CEIL texture table ======
    private final List<String> floorKeyById = new ArrayList<>();
    /**
     * Floor keys use the same scheme as walls: a list indexed by id with a null in slot 0, plus a
     * reverse map.
     */
    private final Map<String, Integer> floorIdByKey = new HashMap<>();

    /**
     * The ceiling table is kept apart from the floor table, so the same string can get different
     * ids in each.
     */
    private final List<String> ceilKeyById = new ArrayList<>();
    private final Map<String, Integer> ceilIdByKey = new HashMap<>();
    // ====== БИЛБОРДЫ ЭНТИТИ ======
    public static final List<Billboard> entities = new ArrayList<>();

    // ====== КОНСТРУКТОРЫ ======
    public WorldMap(int width, int height, Vec2 playerSpawn){
        // Each dimension must be at least 2. The new arrays are zero-filled, so every cell starts
        // empty with the default floor and ceiling.
        if (width < 2 || height < 2) throw new IllegalArgumentException("World too small");
        this.width = width; this.height = height;
        this.grid = new int[height][width];
        this.floorIds = new int[height][width];
        this.ceilIds  = new int[height][width];

        this.playerSpawn = playerSpawn;

        // id 0 = null (пустота/нет определения)
        wallKeyById.add(null);
        floorKeyById.add(null);
        ceilKeyById.add(null);
    }
    /**
     * The rounded size must equal the grid, so Vec2(19.6, 20.2) passes on a 20x20 map and Vec2(21,
     * 20) throws. The whole outer ring of cells is then set to one texture id, and the corners are
     * simply written twice.
     */
    public void createWorldBorders(Vec2 size, String textureKey){
        // size должен совпадать с текущим grid
        int w = Math.round(size.x), h = Math.round(size.y);
        if (w != width || h != height)
            throw new IllegalArgumentException("Size mismatch: " + w + "x" + h + " vs world " + width + "x" + height);

        int id = ensureWallTex(textureKey);
        for (int x=0; x<width; x++){ grid[0][x]=id; grid[height-1][x]=id; }
        for (int y=0; y<height; y++){ grid[y][0]=id; grid[y][width-1]=id; }
    }
    /**
     * Both endpoints are floored to cells and every cell on the Bresenham line between them is
     * painted. For example, (1.7, 2.2) to (4.9, 2.0) paints cells (1,2) through (4,2). Cells off
     * the grid are skipped one at a time, so a line may start or end outside the map.
     */
    public void addWall(Vec2 from, Vec2 to, String textureKey){
        int id = ensureWallTex(textureKey);
        int x0=(int)Math.floor(from.x), y0=(int)Math.floor(from.y);
        int x1=(int)Math.floor(to.x),   y1=(int)Math.floor(to.y);
        bresenhamPaint(x0,y0,x1,y1,id);
    }
    /**
     * Paints the block of cells from floor(topLeft) to floor(topLeft + size) - 1, both inclusive.
     * For example, topLeft (2,3) with size (3,1) fills x 2..4 on row 3.
     */
    public void addWallSize(Vec2 topLeft, Vec2 size, String textureKey){
        int id = ensureWallTex(textureKey);

        int x0 = (int) Math.floor(topLeft.x);
        int y0 = (int) Math.floor(topLeft.y);
        int x1 = (int) Math.floor(topLeft.x + size.x) - 1; // последняя занятая клетка
        int y1 = (int) Math.floor(topLeft.y + size.y) - 1;

        // защита от выхода за границы
        x0 = Math.max(0, Math.min(x0, width - 1));
        y0 = Math.max(0, Math.min(y0, height - 1));
        x1 = Math.max(0, Math.min(x1, width - 1));
        y1 = Math.max(0, Math.min(y1, height - 1));

        if (x1 < x0 || y1 < y0) return;

        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                grid[y][x] = id;
            }
        }
    }
    /**
     * Appends whatever entity.at(pos) returns to the static list, so the billboard becomes visible
     * to every WorldMap and to entitiesView.
     */
    public <T extends Billboard> void addEntity(final Vec2 pos, final T entity) {
        entities.add(entity.at(pos));
    }
    // Применяет "мапу" уровня: строки как в demo().
    // offsetX/offsetY — левый верхний угол вставки. Легенда: 'W' -> "wall", 'S' -> "wall_board" и т.д.
    // '.' и ' ' — пусто (клетка сбрасывается в 0).
    // Неизвестные символы -> 0 (пусто)
    public void applyCharMap(int offsetX, int offsetY, String[] rows, Map<Character, String> legend) {
        // A null rows array does nothing. The legend is dereferenced for any character other than
        // '.' or space, so it must then be non-null.
        if (rows == null) return;

        for (int y = 0; y < rows.length; y++) {
            final String row = rows[y];
            if (row == null) continue;

            final int gy = offsetY + y;
            // Rows and columns that fall outside the grid are skipped. A row shorter than the
            // width leaves the cells to its right untouched.
            if (gy < 0 || gy >= height) continue; // строка вне границ

            final int len = row.length();
            for (int x = 0; x < len; x++) {
                final int gx = offsetX + x;
                if (gx < 0 || gx >= width) continue; // столбец вне границ

                final char c = row.charAt(x);
                // Blank characters actively clear the cell, so a char map overwrites earlier
                // walls, including borders.
                if (c == '.' || c == ' ') { grid[gy][gx] = 0; continue; } // пусто

                // A known character interns its key on first use. For example, the first 'W'
                // mapped to "wall" gets the next free id, and later 'W' cells reuse that id.
                final String key = legend.get(c);
                if (key == null || key.isEmpty()) {
                    grid[gy][gx] = 0; // явно убираем стену, если символ не в легенде
                } else {
                    grid[gy][gx] = ensureWallTex(key);
                }
            }
        }
    }

    // Перегрузка без смещения
    public void applyCharMap(String[] rows, Map<Character, String> legend) {
        applyCharMap(0, 0, rows, legend);
    }

    // Удобный конструктор легенды (опционально)
    @SuppressWarnings("unused")
    public static Map<Character, String> legend(Object... pairs) {
        // Arguments alternate Character then String, as in legend('W', "wall"), where the char
        // literal autoboxes to Character. An odd count or a wrong type throws, and a repeated
        // character keeps the last key given.
        if ((pairs.length % 2) != 0)
            throw new IllegalArgumentException("legend: ожидаются пары (char,'key')");
        Map<Character, String> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            Object k = pairs[i], v = pairs[i + 1];
            if (!(k instanceof Character) || !(v instanceof String))
                throw new IllegalArgumentException("legend: пара #" + (i / 2) + " должна быть (Character, String)");
            m.put((Character) k, (String) v);
        }
        return m;
    }

    // Читает из матрицы с жёсткими «не выходить за границы»
    int tileClamped(int x,int y){
        // Any non-zero value counts as solid in resolveCollision, so returning 1 makes everything
        // outside the grid block movement.
        if (x<0 || x>=width || y<0 || y>=height) return 1; // за пределами — стена
        return grid[y][x];
    }

    /**
     * The position is floored to a cell, and only an in-grid cell with id 0 is walkable.
     * Billboards, even solid ones, are not considered here.
     */
    boolean isWalkable(double x, double y) {
        int ix = (int)Math.floor(x), iy = (int)Math.floor(y);
        if (ix<0||ix>=width||iy<0||iy>=height) return false;
        return grid[iy][ix] == 0;
    }


    /**
     * Moves a circle of radius r from (px,py) toward (nx,ny), testing each axis on its own so the
     * player slides along walls. On X it probes the column at the leading edge nx ± r over rows py
     * - r..py + r. For example, px=2.5, py=2.5, nx=2.9, r=0.2 probes column floor(3.1)=3 on row 2,
     * and if that cell is non-zero x stays at 2.5. A blocked axis keeps its old coordinate.
     */
    double[] resolveCollision(double px,double py,double nx,double ny,double r){
        double rx=px, ry=py, dx=nx-px;
        if(dx!=0){
            int step=(dx>0?1:-1); int probeX=(int)Math.floor(nx+step*r);
            int y0=(int)Math.floor(py-r), y1=(int)Math.floor(py+r);
            boolean free=true; for(int cy=y0; cy<=y1; cy++) if(tileClamped(probeX,cy)!=0){free=false;break;}
            if(free) rx=nx;
        }
        // The Y probe uses rx, the X result already settled, so the two axes resolve in a fixed
        // order and diagonal moves into corners are judged against the final column.
        double dy=ny-py;
        if(dy!=0){
            int step=(dy>0?1:-1); int probeY=(int)Math.floor(ny+step*r);
            int x0=(int)Math.floor(rx-r), x1=(int)Math.floor(rx+r);
            boolean free=true; for(int cx=x0; cx<=x1; cx++) if(tileClamped(cx,probeY)!=0){free=false;break;}
            if(free) ry=ny;
        }
        return new double[]{rx,ry};
    }

    /**
     * The view cannot be modified through itself, but it reads the shared static list, so later
     * addEntity calls show through it.
     */
    List<Billboard> entitiesView() { return Collections.unmodifiableList(entities); }

    /**
     * Ids outside 1..size-1, including 0 for an empty cell, give null instead of throwing.
     */
    String wallKeyById(int id){ return (id>0 && id<wallKeyById.size())? wallKeyById.get(id) : null; }
    /**
     * Interns a key: a known key returns its id, and an unknown key is appended. Because slot 0 is
     * occupied, the first new key gets id 1. Ids are never removed, so an id stays valid for the
     * life of the map.
     */
    private int ensureWallTex(String key){
        Integer id = wallIdByKey.get(key);
        if (id != null) return id;
        int nid = wallKeyById.size();
        wallKeyById.add(key);
        wallIdByKey.put(key, nid);
        return nid;
    }
    // ====== ВСПОМОГАТЕЛЬНЫЕ ======
    private void bresenhamPaint(int x0,int y0,int x1,int y1,int id){
        // This is integer Bresenham: dy is kept negative and err = dx + dy tracks the distance
        // from the ideal line.
        int dx=Math.abs(x1-x0), sx=x0<x1?1:-1, dy=-Math.abs(y1-y0), sy=y0<y1?1:-1, err=dx+dy, x=x0,y=y0;
        while(true){
            if(x>=0&&x<width&&y>=0&&y<height) grid[y][x]=id;
            if(x==x1&&y==y1) break;
            // Doubling err decides the step. It moves on x, on y, or on both for a diagonal step,
            // and since each step moves toward the endpoint, the loop reaches (x1,y1) and stops.
            int e2=2*err; if(e2>=dy){err+=dy; x+=sx;} if(e2<=dx){err+=dx; y+=sy;}
        }
    }

    // ====== ПРОВЕРКИ ======
    private static boolean hasOpenNeighbor(boolean[][] pass,int x,int y){
        // Looks at the four neighbours, but only those at index 1..W-2 and 1..H-2, so the outer
        // row and column of the array never count as open.
        int H=pass.length, W=pass[0].length;
        if (x>1   && pass[y][x-1]) return true;
        if (x<W-2 && pass[y][x+1]) return true;
        if (y>1   && pass[y-1][x]) return true;
        if (y<H-2 && pass[y+1][x]) return true;
        return false;
    }

    // ====== ДЕМО-МИР ======
    static WorldMap demo() {
        // The spawn (11.9, 5.8) floors to cell (11,5), which is '.' in row 5 of lvl below, so the
        // player starts in an empty cell.
        final WorldMap m = new WorldMap(20,20,new Vec2(11.9f,5.8f));
        m.atmosphere.fogColor          = 0xFF040406;
        m.atmosphere.dustIntensity     = 0.28f;
        m.atmosphere.dustSpeckIntensity= 0.55f;
        m.atmosphere.filmGrain         = 1.1f;
        m.atmosphere.vignette          = 1.05f;
        // ===== Пол/потолок: 20x20 =====
        // '.' — пол/потолок по умолчанию; 'D' — доски пола; 'T' — дыра
        String[] floor = new String[]{
        "....................","....................","....................","....................","....................",
        "....................","....................","....................","....................","....................",
        "....................","....................",".TTT................","....................","....................",
        "....................","................D...","....................","....................","...................."
        };
        // The floor and ceiling map is applied first, but it writes only floorIds and ceilIds, so
        // the wall map below does not disturb it. Row 12 is scanned before row 16, so "floor_hole"
        // and "ceil" take id 1 in their tables, and "floor_exp" and "ceil_exp" take id 2.
        m.applyFloorCeilCharMap(floor, fcLegend(
                'D', fc("floor_exp", "ceil_exp"),
                'T', fc("floor_hole","ceil")
        ));


        // ===== Уровень: 20x20 =====
        // Символы:
        // '.' — пусто
        // 'W' — wall, 'S' — wall_ccandals, 'C' — wall_candals
        String[] lvl = new String[]{
                "WWWWWW21WSWDWWWWWWWW",
                "S..W.........W.....W",
                "E............B.....C",
                "WWWW...............W",
                "W..WW.WW.WW.WW.....S",
                "W..V...W..W..W.....C",
                "WWWC...C..S..C.....W",
                "C..SW.WW.WW.WWWWDWWW",
                "W..W.........O.....W",
                "1..................D",
                "2............W.....W",
                "WWWWCWW..WWWWW.....S",
                "G...W.....W..W.....W",
                "W...W........WWWWWWW",
                "W.WWW.....W..W.....W",
                "D.........W..W.....W",
                "W......W..W.WW.....W",
                "WW.WWWWW...........W",
                "W.....W......W.....W",
                "WWDWWWWWWWDWWWWWWWWW",

        };

        Map<Character,String> legendWalls = legend(
                'W', "wall",
                'B', "wall_bool",
                'O', "wall_boots",
                'C', "wall_candals",
                'S', "wall_ccandals",
                'D', "wall_door",
                'V', "wall_victim",
                '1', "wall_board1",
                '2', "wall_board2",
                'E', "wall_door_open",
                 'G', "wall_govno"

        );

        // Every row is exactly 20 characters, so every cell of the grid is set here. The outer
        // walls come from the border characters, not from createWorldBorders.
        m.applyCharMap(lvl, legendWalls);

        BoolBillboard bool = new BoolBillboard()
                .box(0.15, 0.10)
                .solid(true);
        BootsBillboard boots = new BootsBillboard()
                .box(0.10, 0.10)
                .solid(true)
                .interactable(true)
                .prompt("Подобрать");
        BarsBillboard bars = new BarsBillboard()
                .box(0.10, 0.90)
                .solid(true);
        BagsBillboard bags = new BagsBillboard()
                .box(0.30, 0.30)
                .solid(true)
                .interactable(true)
                .prompt("");
        m.addEntity(new Vec2(16.7f, 4.4f),bool);
        m.addEntity(new Vec2(16.f, 5.f),new StunItemBillboard());
        m.addEntity(new Vec2(15.9f, 10.4f),boots);
        m.addEntity(new Vec2(7.f, 2.4f),new DolphinBillboard().interactable(true)
                .prompt("").box(0.25, 0.25).solid(true));
        m.addEntity(new Vec2(3.5f, 2.5f),bars);
        m.addEntity(new Vec2(11.5f, 4.5f), Billboard.ofStatic("bars").box(0.9,0.1).solid(true));
        m.addEntity(new Vec2(11.5f, 7.5f), Billboard.ofStatic("bars_br"));
        m.addEntity(new Vec2(5.5f, 7.5f), Billboard.ofStatic("bars").box(0.9,0.1).solid(true));
        m.addEntity(new Vec2(5.5f, 4.5f), Billboard.ofStatic("bars").box(0.9,0.1).solid(true));
        m.addEntity(new Vec2(5.5f, 18.5f),
                new SecurityBillboard()
                        .box(0.2, 0.2).solid(true)
                        .interactable(true)
                        .prompt("Отключить сигнализацию"));
        m.addEntity(new Vec2(1.5f, 18.5f), Billboard.ofStatic("table").box(0.3,0.30).solid(true));
        m.addEntity(new Vec2(5.1f, 14.5f), Billboard.ofStatic("camera"));
        m.addEntity(new Vec2(12.7f, 12.1f), Billboard.ofStatic("camera"));
        m.addEntity(new Vec2(1.1f, 16.9f), Billboard.ofStatic("camera"));
        m.addEntity(new Vec2(9.8f, 18.9f), Billboard.ofStatic("camera"));
        m.addEntity(new Vec2(9.6f, 10.9f), Billboard.ofStatic("camera"));
        m.addEntity(new Vec2(4.1f, 3.9f), Billboard.ofStatic("camera"));
        m.addEntity(new Vec2(1.1f, 1.1f), Billboard.ofStatic("camera"));
        m.addEntity(new Vec2(14.1F, 1.1f), Billboard.ofStatic("camera"));
        // The static flag LstatueBillboard.isUp decides placement: once it is true, a rebuilt demo
        // level no longer contains this billboard.
        if(!LstatueBillboard.isUp)
            m.addEntity(new Vec2(1.3f, 7.25f),
                    new LstatueBillboard().interactable(true).prompt("Поднять"));
        m.addEntity(new Vec2(20f, 20f), new StatueBillboard());
        m.addEntity(new Vec2(2f, 7.25f), Billboard.ofStatic("statue"));
        m.addEntity(new Vec2(2.7f, 7.25f), Billboard.ofStatic("statue"));
        m.addEntity(new Vec2(3.2f, 7.25f), Billboard.ofStatic("statue"));

        m.addEntity(new Vec2(11.6f, 10.7f), Billboard.ofStatic("statue"));
        m.addEntity(new Vec2(9.7f, 10.7f), Billboard.ofStatic("statue"));
        m.addEntity(new Vec2(6.7f, 10.7F), Billboard.ofStatic("statue"));
        m.addEntity(new Vec2(4.7f, 2.45f), Billboard.ofStatic("exit"));
        m.addEntity(new Vec2(8.5f, 7.5f), Billboard.ofStatic("bars_br"));
        m.addEntity(new Vec2(8.5f, 4.5f), Billboard.ofStatic("bars_br"));
        // The same bags instance is passed for two positions, and each call appends the result of
        // bags.at(...) to the list.
        m.addEntity(new Vec2(12.5f, 15.5f), bags);
        m.addEntity(new Vec2(11.3f, 14.8f), bags);
        m.addEntity(new Vec2(12.7f, 10.5f), WardrobeFactory.create(0));
        m.addEntity(new Vec2(12.7f, 1.7f), WardrobeFactory.create(0));
        m.addEntity(new Vec2(12.7f, 5.3f), WardrobeFactory.create(0));
        m.addEntity(new Vec2(9.5f, 6.7f), WardrobeFactory.create(90));
        m.addEntity(new Vec2(4.3f, 6.7f), WardrobeFactory.create(-180));
        m.addEntity(new Vec2(2.7f, 1.4f), WardrobeFactory.create(0));
        m.addEntity(new Vec2(11.3f, 12.3f), WardrobeFactory.create(-90));
        m.addEntity(new Vec2(11.6f, 12.3f), WardrobeFactory.create(-90));
        m.addEntity(new Vec2(11.9f, 12.3f), WardrobeFactory.create(-90));
        m.addEntity(new Vec2(12.3f, 12.3f), WardrobeFactory.create(-90));
        m.addEntity(new Vec2(11.6f, 12.3f), WardrobeFactory.create(-90));
        m.addEntity(new Vec2(6.7f, 16.7f), WardrobeFactory.create(90));
        m.addEntity(new Vec2(5.3f, 12.3f), WardrobeFactory.create(-90));
        m.addEntity(new Vec2(3.3f, 18.9f), WardrobeFactory.create(90));
        m.addEntity(new Vec2(10f, 8.3f), WardrobeFactory.create(-90));
        m.addEntity(new Vec2(7f, 8.3f), WardrobeFactory.create(-90));
        m.addEntity(new Vec2(5f, 10.7f), WardrobeFactory.create(90));
        // The angle is given in radians, here converted from 90 degrees.
        m.addEntity(new Vec2(3.7f, 13.7f),
                new WardrobeGBillboard().interactable(true).prompt("Спрятаться").angle((float) Math.toRadians(90))
        );
        m.addEntity(new Vec2(16.5f, 16.5f),
                new VictimBillboard());
        // Registers a use handler for the "wall_door_open" key, which the 'E' cell at (0,2)
        // carries. The handlers are registered on RaycasterApp.INTERACT and keyed by wall texture
        // key.
        RaycasterApp.INTERACT.registerWall("wall_door_open", new RaycasterApp.InteractionHub.WallUse() {
            @Override
            public String prompt(RaycasterApp.InteractionHub.UseWallHit hit) { return "..."; }

            @Override
            public void onUse(RaycasterApp.InteractionHub.UseWallHit hit, RaycasterApp.InteractionHub.UseContext ctx) {
                // The payload is sent only when the client has a server connection. The window
                // closes in either case.
                if(Minecraft.getInstance().getConnection() != null){
                    Connection connection = Minecraft.getInstance().getConnection().getConnection();
                    connection.send(new ServerboundCustomPayloadPacket(new GameClosePayload(6)));
                }
                RaycasterApp.closeWindow();
            }
        });
        // Using a "wall_door" cell only plays the "door" sound at the player's position. The grid
        // cell is not changed, so the door stays solid.
        RaycasterApp.INTERACT.registerWall("wall_door", new RaycasterApp.InteractionHub.WallUse() {
            @Override
            public String prompt(RaycasterApp.InteractionHub.UseWallHit hit) { return "Открыть"; }

            @Override
            public void onUse(RaycasterApp.InteractionHub.UseWallHit hit, RaycasterApp.InteractionHub.UseContext ctx) {

                RaycasterApp.SND.playAt("door",
                        RaycasterApp.getPlayerPos().x,
                        RaycasterApp.getPlayerPos().y,
                        0.9f);
            }
        });

        return m;
    }
    public int getWidth(){
        return width;
    }
    public int getHeight(){
        return height;
    }
    // ====== ГЕНЕРАТОР ЛАБИРИНТА (DFS "рубка") =====
    // grid: true = проходимо, false = стена
    private static boolean[][] generateMazeGrid(int W, int H, Random rng){
        // Carves a maze with an iterative depth-first search over cells two apart, so carved cells
        // and the openings between them alternate with uncarved walls. A new boolean array is all
        // false, so every cell starts as wall.
        boolean[][] pass = new boolean[H][W];

        // 1) Все клетки изначально — стены
        for (int y=1; y<H-1; y++) Arrays.fill(pass[y], 1, W-1, false);

        // 2) "Рубка прохода": стартуем из центра (нечётные координаты)
        int sx = (W%2==1)? (W/2|1) : (W/2-1|1);
        // The start is an odd coordinate near the middle. For H=20, (20/2-1)|1 = 9|1 = 9, and for
        // H=21, (21/2)|1 = 10|1 = 11.
        int sy = (H%2==1)? (H/2|1) : (H/2-1|1);

        pass[sy][sx] = true;
        ArrayDeque<int[]> st=new ArrayDeque<>();
        st.push(new int[]{sx,sy});
        // Steps of two keep carved cells on the same parity as the start, leaving the skipped cell
        // as the wall to be opened.
        final int[] dx2={2,-2,0,0}, dy2={0,0,2,-2};
        while(!st.isEmpty()){
            int[] c=st.peek(); int cx=c[0], cy=c[1];
            // случайный порядок направлений
            int[] order={0,1,2,3};
            // A Fisher-Yates shuffle of the four directions, so the search order differs at every
            // cell.
            for(int i=3;i>0;i--){ int j=rng.nextInt(i+1); int t=order[i]; order[i]=order[j]; order[j]=t; }
            boolean progressed=false;
            for(int k=0;k<4;k++){
                int dir=order[k];
                int nx=cx+dx2[dir], ny=cy+dy2[dir];
                // Targets at coordinate 0, 1, W-1 or H-1 or beyond are skipped, so carving stays
                // at 2..W-2 and 2..H-2.
                if(nx<=1||nx>=W-1||ny<=1||ny>=H-1) continue;
                if(!pass[ny][nx]){
                    // The midpoint of two cells two apart is the wall cell between them, and it is
                    // opened along with the target.
                    int mx=(cx+nx)/2, my=(cy+ny)/2; // прорубаем стену между
                    pass[my][mx]=true; pass[ny][nx]=true;
                    st.push(new int[]{nx,ny});
                    progressed=true; break;
                }
            }
            // When no direction reaches an uncarved cell, the search steps back. The loop ends
            // once the stack empties, after every cell reachable from the start has been visited.
            if(!progressed) st.pop(); // backtrack
        }

        // 3) немного "пробоев", чтоб были петли
        int punches = (W*H)/45;
        // Adds W*H/45 random openings, for example 8 on 20x20, at x in 2..W-3 and y in 2..H-3.
        // Math.max keeps the nextInt bound positive on tiny grids, and a punch may hit an already
        // open cell.
        for(int i=0;i<punches;i++){
            int x=2+rng.nextInt(Math.max(1,W-4));
            int y=2+rng.nextInt(Math.max(1,H-4));
            pass[y][x]=true;
        }
        // Sets the start cell open again at the end, so the spawn is guaranteed to be open.
        pass[sy][sx]=true; // спавн точно пустой

        return pass;
    }

    private static double sq(double v) { return v * v; }

    // === FloorCeil charmap support ===

    public static final class FC {
        /**
         * A null or empty part maps to id 0 in applyFloorCeilCharMap, so that surface falls back
         * to the default "floor" or "ceil" key.
         */
        public final String floor;
        public final String ceil;
        public FC(String floor, String ceil) { this.floor = floor; this.ceil = ceil; }
    }
    public static FC fc(String floor, String ceil) { return new FC(floor, ceil); }

    /** Удобный конструктор легенды для пола/потолка: пары (char, FC). */
    @SuppressWarnings("unused")
    public static Map<Character, FC> fcLegend(Object... pairs) {
        // Same contract as legend, but each value must be an FC. An odd count or a wrong type
        // throws.
        if ((pairs.length % 2) != 0)
            throw new IllegalArgumentException("fcLegend: ждём пары (char, FC)");
        Map<Character, FC> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            if (!(pairs[i] instanceof Character) || !(pairs[i+1] instanceof FC)) {
                throw new IllegalArgumentException("fcLegend: пара #" + (i/2) + " должна быть (Character, FC)");
            }
            m.put((Character) pairs[i], (FC) pairs[i+1]);
        }
        return m;
    }

    /** Применяет карту пола/потолка помимо стен.
     *  '.',' ' и неизвестный символ -> сброс (0). */
    @SuppressWarnings("unused")
    public void applyFloorCeilCharMap(int offX, int offY, String[] rows, Map<Character, FC> legend) {
        // Uses the same clipping and null handling as applyCharMap. '.', space and unknown
        // characters reset both surfaces to 0. A known character sets floor and ceiling
        // independently, interning each part in its own table.
        if (rows == null) return;
        for (int y = 0; y < rows.length; y++) {
            String row = rows[y]; if (row == null) continue;
            int gy = offY + y; if (gy < 0 || gy >= height) continue;

            for (int x = 0; x < row.length(); x++) {
                int gx = offX + x; if (gx < 0 || gx >= width) continue;
                char c = row.charAt(x);
                if (c == '.' || c == ' ') { // пусто — сброс в 0
                    floorIds[gy][gx] = 0;
                    ceilIds[gy][gx]  = 0;
                    continue;
                }

                FC fc = legend.get(c);
                if (fc == null) {
                    // неизвестный символ — считаем сбросом в 0
                    floorIds[gy][gx] = 0;
                    ceilIds[gy][gx]  = 0;
                } else {
                    floorIds[gy][gx] = (fc.floor == null || fc.floor.isEmpty()) ? 0 : ensureFloorTex(fc.floor);
                    ceilIds[gy][gx]  = (fc.ceil  == null || fc.ceil.isEmpty())  ? 0 : ensureCeilTex(fc.ceil);
                }
            }
        }
    }
    public void applyFloorCeilCharMap(String[] rows, Map<Character, FC> legend) {
        applyFloorCeilCharMap(0, 0, rows, legend);
    }

    /** Быстрые хелперы, чтобы рендер не искал "null" */
    public String floorKeyAt(double wx, double wy) {
        // Never returns null: a cell off the grid or with id 0 gives "floor". For example, (3.7,
        // 12.2) floors to cell (3,12), a 'T' in the demo floor map, and yields "floor_hole".
        int gx = (int)Math.floor(wx), gy = (int)Math.floor(wy);
        if (gx<0||gx>=width||gy<0||gy>=height) return "floor";   // безопасно: дефолт
        int id = floorIds[gy][gx];
        return (id == 0 ? "floor" : floorKeyById.get(id));
    }
    public String ceilKeyAt(double wx, double wy) {
        int gx = (int)Math.floor(wx), gy = (int)Math.floor(wy);
        // Works the same way as floorKeyAt for ceilings, with "ceil" as the fallback.
        if (gx<0||gx>=width||gy<0||gy>=height) return "ceil";
        int id = ceilIds[gy][gx];
        return (id == 0 ? "ceil" : ceilKeyById.get(id));
    }

    // === FloorCeil: таблицы id <-> key ===
    private int ensureFloorTex(String key) {
        // Floor interning uses the same append-only scheme as ensureWallTex, with ids starting at
        // 1.
        Integer id = floorIdByKey.get(key);
        if (id != null) return id;
        int nid = floorKeyById.size();
        floorKeyById.add(key);
        floorIdByKey.put(key, nid);
        return nid;
    }
    private int ensureCeilTex(String key) {
        // Ceiling interning is separate from the floor table, so id 1 here may name a different
        // key than floor id 1.
        Integer id = ceilIdByKey.get(key);
        if (id != null) return id;
        int nid = ceilKeyById.size();
        ceilKeyById.add(key);
        ceilIdByKey.put(key, nid);
        return nid;
    }
    public boolean inBounds(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }

    /**
     * Unlike tileClamped, a cell outside the grid gives null, the same as an empty cell, rather
     * than a solid value.
     */
    public String getWallKeyAt(int x, int y) {
        if (!inBounds(x, y)) return null;
        int id = grid[y][x];
        return wallKeyById(id); // вернёт null для 0
    }

    /**
     * Writes outside the grid are ignored. A null or empty key clears the cell, and any other key
     * is interned first.
     */
    public void setWallKeyAt(int x, int y, String key) {
        if (!inBounds(x, y)) return;
        if (key == null || key.isEmpty()) {
            grid[y][x] = 0;
        } else {
            grid[y][x] = ensureWallTex(key);
        }
    }

    /**
     * Переключает клетку: если сейчас стоит keyClosed — открываем, если нет — закрываем (ставим keyClosed).
     */
    public void toggleDoorAt(int x, int y, String keyClosed) {
        // If the cell holds keyClosed it is cleared to empty; otherwise keyClosed is written over
        // whatever wall is there. A null keyClosed always clears, and a cell outside the grid is
        // left alone.
        String cur = getWallKeyAt(x, y);
        boolean isClosed = keyClosed != null && keyClosed.equals(cur);
        setWallKeyAt(x, y, isClosed ? null : keyClosed);
    }

}
