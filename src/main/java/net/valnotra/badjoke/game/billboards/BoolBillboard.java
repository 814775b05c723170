/*
 * Keeps one looping "bool" sound whose volume rises as the player comes closer. Each update turns
 * the distance into a target volume. Only every PROX_UPDATE_RATE seconds is that volume used to
 * start, re-gain or stop the clip held in proxLoop. Being hidden stops the loop at once, without
 * waiting for the rate limit.
 */
package net.valnotra.badjoke.game.billboards;

import javax.sound.sampled.Clip;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.RaycasterApp;

public final class BoolBillboard extends Billboard<BoolBillboard> {
    private static final double PROX_DIST = 2.6;   // метров
    private static final double PROX_UPDATE_RATE = 0.08; // сек
    private static final float  PROX_MAX_VOL = 0.55f;    // максимум громкости

    private Clip proxLoop;
    private float proxVolCur = 0f;
    private double proxAcc = 0.0;
    public BoolBillboard(){
        super("bool", 4, 5);
    }

    @Override protected Billboard copy() {
        return new BoolBillboard();
    }
    @Override public void update(double dt, double px, double py) {
        super.update(dt, px, py);
        if (isHidden()) { stopLoop(); return; }

        // вычисляем целевую громкость по расстоянию
        double dx = x - px, dy = y - py;
        double dist = Math.hypot(dx, dy);
        double t = 0.0;
        if (dist < PROX_DIST) {
            // Quadratic falloff. At dist 1.3 of 2.6, t = 0.5² = 0.25 and the volume is 0.1375. At
            // dist 0 it is the full 0.55.
            t = 1.0 - (dist / PROX_DIST);
            t = t * t; // мягкая кривая
        }
        float targetVol = (float)(t * PROX_MAX_VOL);

        // ограничиваем частоту обновления громкости
        proxAcc += dt;
        if (proxAcc < PROX_UPDATE_RATE) return;
        proxAcc = 0.0;

        // Below 0.01 the loop is stopped instead of playing near-silently.
        if (targetVol <= 0.01f) {
            stopLoop();
            return;
        }

        if (proxLoop == null) {
            proxLoop = RaycasterApp.SND.loop("bool", targetVol, 0f);
            proxVolCur = targetVol;
        } else if (Math.abs(targetVol - proxVolCur) > 0.02f) {
            RaycasterApp.SND.setClipGain(proxLoop, targetVol);
            proxVolCur = targetVol;
        }
    }

    /**
     * Does nothing when no loop is playing, so it can be called every frame.
     */
    private void stopLoop() {
        if (proxLoop != null) {
            RaycasterApp.SND.stop(proxLoop);
            proxLoop = null;
            proxVolCur = 0f;
        }
    }
}
