/*
 * An enemy on a tile grid that wanders, walks to sounds it hears, chases the player on sight and
 * catches within one unit. Each update follows a fixed order: stun countdown, wardrobe and vision
 * overrides, the per-state tick, the catch check, chase music, the stuck check, and the chase
 * count. That count is updated by comparing the state before and after the frame. Movement follows
 * a queue of cells from an orthogonal A* search. CHASE_ACTIVE_COUNT and CHASE_LOOP are shared by
 * all instances.
 */
package net.valnotra.badjoke.game.billboards;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Random;

import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.EnemyTag;
import net.valnotra.badjoke.game.RaycasterApp;
import net.valnotra.badjoke.game.SoundEngine;

// ================== VictimBillboard (chasing enemy that reacts to sounds) ==================
public final class VictimBillboard extends Billboard<VictimBillboard> implements SoundEngine.SoundListener, EnemyTag {
    /**
     * Only applyStun enters STUNNED. The state is left for SEARCH in update once stunTimer runs
     * out.
     */
    public enum State { IDLE, WANDER, INVESTIGATE, CHASE, SEARCH, STUNNED }
    public State state = State.WANDER;

    private final Random rng = new Random();
    /**
     * Cells [x, y] still to visit, with the next one first. Clearing it forces a new route.
     */
    private Deque<int[]> path = new ArrayDeque<>();
    /**
     * The goal in world units. Usually it is a cell centre (cell + 0.5); during CHASE it is the
     * raw player position.
     */
    private double tgtX, tgtY;
    private double repathTimer = 0.0;
    private double stuckTimer = 0.0;
    private double lastX, lastY;

    private double standTimer = 0.0;
    private final double visionDist = 9.0;
    private final double walkSpeed = 0.8;
    private final double runSpeed  = 2.5;
    private final double radius    = 0.30;
    private final double catchRadius = 1.0;

    /**
     * Seconds spent in CHASE without seeing the player. Above 0.8 the victim switches to SEARCH.
     */
    private double loseTimer = 0.0;
    private double stunTimer = 0.0;

    private static Clip CHASE_LOOP;

    public static int  CHASE_ACTIVE_COUNT = 0;

    /**
     * Marks that this instance is counted in CHASE_ACTIVE_COUNT, so each victim adds and removes
     * itself at most once.
     */
    public boolean thisInChase = false;

    private Clip chaseLoop;

    private static void startChaseLoopIfNeeded() {
        if (CHASE_LOOP == null) {
            CHASE_LOOP = RaycasterApp.SND.loop("chase", 0.85f, 0f);
        }
    }

    private static void stopChaseLoopIfNoChasers() {
        // A negative count is clamped back to zero. Stop and close are each wrapped, so the field
        // is still cleared if either throws.
        if (CHASE_ACTIVE_COUNT <= 0) {
            CHASE_ACTIVE_COUNT = 0;
            if (CHASE_LOOP != null) {
                try { CHASE_LOOP.stop(); } catch (Throwable ignored) {}
                try { CHASE_LOOP.close(); } catch (Throwable ignored) {}
                CHASE_LOOP = null;
            }
        }
    }

    private void ensureChaseMusicOn() {
        if (chaseLoop == null) chaseLoop = RaycasterApp.SND.loop("chase", 0.85f, 0f); // 0.85 — ровная громкость
    }
    private void stopChaseMusic() {
        if (chaseLoop != null) { RaycasterApp.SND.stop(chaseLoop); chaseLoop = null; }
    }

    /**
     * Converts a linear volume to decibels as 20·log10. For example, 0.85 gives about -1.41 dB.
     * The lower clamp keeps log10 away from zero, and the result is clamped to the control's
     * range. Clips without a master gain control are left unchanged.
     */
    private static void setClipLinearGain(Clip c, float linear) {
        if (c == null) return;
        linear = Math.max(0.0001f, Math.min(1f, linear));
        try {
            FloatControl gc = (FloatControl) c.getControl(FloatControl.Type.MASTER_GAIN);
            float db = (float)(20.0 * Math.log10(linear));
            db = Math.max(gc.getMinimum(), Math.min(gc.getMaximum(), db));
            gc.setValue(db);
        } catch (IllegalArgumentException ignored) { }
    }

    public VictimBillboard(){
        super("victim", 1, 0);
        this.solid(false).box(0.30, 0.30);
        RaycasterApp.SND.addListener(this);
    }

    @Override protected Billboard copy() { return new VictimBillboard(); }

    public boolean isStunned() { return stunTimer > 0; }
    /**
     * The longer stun wins: with 3 s left, a 1 s stun keeps 3. Clearing the path and timers and
     * giving up this victim's chase count makes it start fresh on waking. Durations of zero or
     * less are ignored.
     */
    public void applyStun(double duration) {
        if (duration <= 0) return;
        stunTimer = Math.max(stunTimer, duration);
        state = State.STUNNED;
        path.clear();
        repathTimer = 0.0;
        standTimer = 0.0;
        loseTimer = 0.0;

        if (thisInChase) {
            thisInChase = false;
            CHASE_ACTIVE_COUNT = Math.max(0, CHASE_ACTIVE_COUNT - 1);
            stopChaseLoopIfNoChasers();
        }
        stopChaseMusic();

    }

    // Stunned guard — ignore sounds
    @Override public boolean isThreatActive() { return stunTimer <= 0; }
    /**
     * Any sound, whatever its key or volume, sends a victim that is not stunned to investigate,
     * even during a chase. Update puts it back in CHASE only if it still sees the player.
     */
    @Override public void onSound(String key, double sx, double sy, float perceivedVol) {
        if (RaycasterApp.NAV == null) return;
        if (stunTimer > 0) return;
        setInvestigateTarget(sx, sy);
    }
    /**
     * Snaps the sound point to the nearest free cell within 4 rings. If there is none, the current
     * state and target stay as they are.
     */
    private void setInvestigateTarget(double sx, double sy) {
        int[] cell = nearestFreeCell((int)Math.floor(sx), (int)Math.floor(sy));
        if (cell != null) {
            tgtX = cell[0] + 0.5;
            tgtY = cell[1] + 0.5;
            state = State.INVESTIGATE;
            repathTimer = 0;
            standTimer = 0;
        }
    }

    public static double playerJustLeftWardrobeTimer = 0.0;
    @Override
    public void update(double dt, double px, double py) {
        super.update(dt, px, py);
        if (RaycasterApp.NAV == null) return;
        if (playerJustLeftWardrobeTimer > 0) playerJustLeftWardrobeTimer -= dt;
        // Stun processing
        if (stunTimer > 0) {
            // When the stun expires, the victim enters SEARCH with a cleared path, toward whatever
            // tgtX/tgtY held. Otherwise it returns early, which skips vision, movement and the
            // catch check.
            stunTimer -= dt;
            if (stunTimer <= 0) {
                stunTimer = 0;
                state = State.SEARCH;
                standTimer = 0;
                loseTimer = 0;
                path.clear();
                repathTimer = 0;
            } else {
                state = State.STUNNED;
                if (thisInChase) {
                    thisInChase = false;
                    CHASE_ACTIVE_COUNT = Math.max(0, CHASE_ACTIVE_COUNT - 1);
                    stopChaseLoopIfNoChasers();
                }
                stopChaseMusic();
                return;
            }
        }

        // A wardrobe ends the chase at once, without the 0.8 s loss delay. Because the count is
        // released here, the transition check below sees thisInChase as false.
        if (RaycasterApp.inWardrobe && state == State.CHASE) {
            state = State.SEARCH;
            loseTimer = 0.0;
            if (thisInChase) {
                thisInChase = false;
                CHASE_ACTIVE_COUNT = Math.max(0, CHASE_ACTIVE_COUNT - 1);
                stopChaseLoopIfNoChasers();
            }

        }

        // Vision by player position
        State prevState = thisInChase ? State.CHASE : state; // a sound heard (onSound) may have ended the chase since
        // Sight needs three things: the player outside the wardrobe, the post-wardrobe timer run
        // out, and a line-of-sight test within 9 units.
        boolean sees = (!RaycasterApp.inWardrobe && playerJustLeftWardrobeTimer <= 0) && canSee(px, py, visionDist);
        if (sees) {
            state = State.CHASE;
            tgtX = px; tgtY = py;
            loseTimer = 0.0;
            standTimer = 0.0;
        } else if (state == State.CHASE) {
            loseTimer += dt;
            if (loseTimer > 0.8) {
                state = State.SEARCH;
                tgtX = px; tgtY = py;
                repathTimer = 0;
                standTimer = 0;
            }
        }

        switch (state) {
            case IDLE      -> idleTick(dt);
            case WANDER    -> wanderTick(dt);
            // INVESTIGATE waits 2 s at its target and SEARCH waits 2.5 s; both then wander. CHASE
            // retargets to the player each frame, and with standAfter 0 it never leaves the state
            // on its own.
            case INVESTIGATE -> goToTargetTick(dt, walkSpeed, 2.0, State.WANDER);
            case CHASE     -> { tgtX = px; tgtY = py; goToTargetTick(dt, runSpeed, 0.0, State.SEARCH); }
            case SEARCH    -> goToTargetTick(dt, walkSpeed, 2.5, State.WANDER);
        }

        // Catch check disabled during stun / wardrobe
        if (state == State.CHASE && !RaycasterApp.inWardrobe) {
            double dx = x - px, dy = y - py;
            // Compares squared distances. A gap of (0.6, 0.8) gives exactly 1.0, which counts as a
            // catch.
            if (dx*dx + dy*dy <= catchRadius*catchRadius) {
                RaycasterApp.onPlayerCaught(x, y);
            }
        }

        if (state == State.CHASE && !RaycasterApp.inWardrobe) {
            ensureChaseMusicOn();
        } else {
            stopChaseMusic(); // вышла погоня/спряталась/оглушена
        }
        if (RaycasterApp.inWardrobe) {
            stopChaseMusic(); // страховка
        }

        // Anti-stuck
        double moved = Math.hypot(x - lastX, y - lastY);
        if (moved < 0.001) stuckTimer += dt; else stuckTimer = 0;
        lastX = x; lastY = y;

        if (stuckTimer > 0.6) {
            path.clear();
            repathTimer = 0;
            stuckTimer = 0;
        }

        // Entering CHASE this frame adds this victim to the shared count once, and leaving removes
        // it. prevState reads thisInChase, so a chase ended by onSound still counts as leaving.
        if (prevState != State.CHASE && state == State.CHASE) {
            if (!thisInChase) {
                thisInChase = true;
                CHASE_ACTIVE_COUNT++;
                if (chaseLoop == null) startChaseLoopIfNeeded(); // one chase track: this victim's own plays already

                // Returns at once when CHASE_LOOP is null, for example when only this victim's own
                // loop is playing.
                setClipLinearGain(CHASE_LOOP, 0.85f);
            }
        } else if (prevState == State.CHASE && state != State.CHASE) {
            if (thisInChase) {
                thisInChase = false;
                CHASE_ACTIVE_COUNT = Math.max(0, CHASE_ACTIVE_COUNT - 1);
                stopChaseLoopIfNoChasers();
            }
        }
    }

    // ===== FSM ticks =====
    private void idleTick(double dt){
        // Leaves IDLE with probability dt·0.3 per frame. At dt = 0.016 that is a chance of 0.0048.
        if (rng.nextDouble() < dt * 0.3) state = State.WANDER;
    }

    /**
     * Picks a new goal only when the path is empty. It tries up to 12 random cells within ±7 of
     * the current cell, since nextInt(15) - 7 gives -7..7. If none is free, or A* finds no route,
     * it stays put and retries next frame.
     */
    private void wanderTick(double dt){
        if (path.isEmpty()) {
            int cx = (int)Math.floor(x), cy = (int)Math.floor(y);
            int tries = 12;
            while (tries-- > 0) {
                int gx = cx + rng.nextInt(15) - 7;
                int gy = cy + rng.nextInt(15) - 7;
                if (isFree(gx, gy)) {
                    tgtX = gx + 0.5; tgtY = gy + 0.5;
                    buildPathTo(tgtX, tgtY);
                    break;
                }
            }
        }
        moveAlongPath(dt, walkSpeed);
    }

    /**
     * Within 0.28 units of the target the victim drops its path and stands, switching to
     * afterStand after standAfter seconds. Moving away restarts that wait. Otherwise the path is
     * rebuilt when it runs out or when repathTimer expires: every 0.20 s in CHASE, 0.45 s
     * otherwise.
     */
    private void goToTargetTick(double dt, double speed, double standAfter, State afterStand){
        repathTimer -= dt;

        if (dist2(x, y, tgtX, tgtY) < (0.28*0.28)) {
            path.clear();
            if (standAfter > 0) {
                standTimer += dt;
                if (standTimer >= standAfter) {
                    standTimer = 0;
                    state = afterStand;
                }
            } else {
                standTimer = 0;
            }
            return;
        }
        standTimer = 0;

        if (repathTimer <= 0 || path.isEmpty()) {
            buildPathTo(tgtX, tgtY);
            repathTimer = (state == State.CHASE) ? 0.20 : 0.45;
        }
        moveAlongPath(dt, speed);
    }

    /**
     * Steers toward the centre of the first queued cell. Within √0.0504 ≈ 0.224 units it pops that
     * cell and aims at the next in the same frame. The step is speed·dt, for example 2.5·0.02 =
     * 0.05 units, and NAV.slide adjusts it against walls using the 0.30 radius.
     */
    private void moveAlongPath(double dt, double speed){
        if (path.isEmpty()) return;

        int[] next = path.peekFirst();
        double wx = next[0] + 0.5, wy = next[1] + 0.5;

        if (dist2(x, y, wx, wy) < 0.0504) {
            path.pollFirst();
            if (path.isEmpty()) return;
            next = path.peekFirst();
            wx = next[0] + 0.5; wy = next[1] + 0.5;
        }

        double dx = wx - x, dy = wy - y;
        double len = Math.hypot(dx, dy);
        if (len < 1e-6) return;
        dx /= len; dy /= len;

        double nx = x + dx * speed * dt;
        double ny = y + dy * speed * dt;

        double[] r = RaycasterApp.NAV.slide(x, y, nx, ny, radius);
        x = r[0];
        y = r[1];

    }

    private boolean canSee(double tx, double ty, double maxDist) {
        return RaycasterApp.NAV.los(x, y, tx, ty, maxDist);
    }

    private boolean isFree(int gx, int gy) {
        return gx >= 0 && gy >= 0 && gx < RaycasterApp.NAV.width() && gy < RaycasterApp.NAV.height()
                && RaycasterApp.NAV.tile(gx, gy) == 0;
    }

    /**
     * A blocked goal is replaced by the nearest free cell. With no such cell, or no A* route, the
     * path ends up empty and the caller retries on a later tick.
     */
    private void buildPathTo(double gx, double gy) {
        int sx = (int)Math.floor(x), sy = (int)Math.floor(y);
        int tx = (int)Math.floor(gx), ty = (int)Math.floor(gy);
        if (!isFree(tx, ty)) {
            int[] near = nearestFreeCell(tx, ty);
            if (near == null) { path.clear(); return; }
            tx = near[0]; ty = near[1];
        }
        List<int[]> pth = aStar(sx, sy, tx, ty);
        path.clear();
        if (pth != null) path.addAll(pth);
    }

    /**
     * Scans square rings of radius 1 to 4, row by row, testing only the border cells of each ring,
     * and returns the first free one. For r = 1 it checks the 8 neighbours, starting at (gx-1,
     * gy-1).
     */
    private int[] nearestFreeCell(int gx, int gy) {
        if (isFree(gx, gy)) return new int[]{gx, gy};
        int maxR = 4;
        for (int r = 1; r <= maxR; r++) {
            for (int dy = -r; dy <= r; dy++) {
                int y0 = gy + dy;
                for (int dx = -r; dx <= r; dx++) {
                    int x0 = gx + dx;
                    if ((Math.abs(dx) == r || Math.abs(dy) == r) && isFree(x0, y0)) {
                        return new int[]{x0, y0};
                    }
                }
            }
        }
        return null;
    }

    private static double dist2(double ax, double ay, double bx, double by) {
        double dx = ax - bx, dy = ay - by; return dx*dx + dy*dy;
    }

    // ===== A* (orthogonal) =====
    private List<int[]> aStar(int sx, int sy, int tx, int ty) {
        // Grid A* with 4-neighbour steps of cost 1. g holds the best known cost, cameX/cameY hold
        // the parent cell (-1 for none), and closed skips stale queue entries, which are stored as
        // {f, x, y}. The result leaves out the start and ends at the target. It is just the target
        // when start equals target, and null when the target is unreachable.
        int W = RaycasterApp.NAV.width(), H = RaycasterApp.NAV.height();
        int[][] cameX = new int[H][W];
        int[][] cameY = new int[H][W];
        double[][] g = new double[H][W];
        boolean[][] closed = new boolean[H][W];
        for (int y=0; y<H; y++){ Arrays.fill(g[y], Double.POSITIVE_INFINITY); Arrays.fill(cameX[y], -1); Arrays.fill(cameY[y], -1); }
        PriorityQueue<double[]> pq = new PriorityQueue<>(Comparator.comparingDouble(n -> n[0]));
        g[sy][sx] = 0;
        pq.add(new double[]{ heuristic(sx, sy, tx, ty), sx, sy });
        int[] DX = { 1,-1, 0, 0 };
        int[] DY = { 0, 0, 1,-1 };
        while (!pq.isEmpty()) {
            double[] cur = pq.poll();
            int x = (int)cur[1], y = (int)cur[2];
            if (closed[y][x]) continue;
            closed[y][x] = true;
            if (x == tx && y == ty) {
                ArrayDeque<int[]> rev = new ArrayDeque<>();
                int cx = x, cy = y;
                while (!(cx == sx && cy == sy)) {
                    rev.addFirst(new int[]{cx, cy});
                    int px = cameX[cy][cx], py = cameY[cy][cx];
                    if (px < 0) break;
                    cx = px; cy = py;
                }
                if (rev.isEmpty()) rev.add(new int[]{tx, ty});
                return new ArrayList<>(rev);
            }
            for (int d = 0; d < 4; d++) {
                int nx = x + DX[d], ny = y + DY[d];
                if (nx < 0 || ny < 0 || nx >= W || ny >= H) continue;
                if (RaycasterApp.NAV.tile(nx, ny) != 0) continue;
                double ng = g[y][x] + 1.0;
                if (ng < g[ny][nx]) {
                    g[ny][nx] = ng; cameX[ny][nx] = x; cameY[ny][nx] = y;
                    double f = ng + heuristic(nx, ny, tx, ty);
                    pq.add(new double[]{ f, nx, ny });
                }
            }
        }
        return null;
    }

    /**
     * Manhattan distance plus a small squared-distance term that breaks ties. For dx 3 and dy 4 it
     * gives 7 + 0.025 = 7.025.
     */
    private static double heuristic(int x, int y, int tx, int ty) {
        int dx = Math.abs(x - tx), dy = Math.abs(y - ty);
        return dx + dy + 0.001*(dx*dx+dy*dy);
    }
}
