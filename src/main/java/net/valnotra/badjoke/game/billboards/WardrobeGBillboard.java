/*
 * Same hide-and-snap behaviour as WardrobeBillboard, but drawn with the "wardrobeg" sprite and
 * playing the opening sound with 0.9f instead of 0.2f as the last argument.
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.RaycasterApp;
import net.valnotra.badjoke.game.WorldMap;
import net.minecraft.world.phys.Vec2;

/** 👚 Шкаф (спрайт "wardrobeg"): взаимодействие прячет/показывает игрока и тут же ставит его у спрайта. */
public final class WardrobeGBillboard extends Billboard<WardrobeGBillboard> {
    float angle;

    public WardrobeGBillboard() { super("wardrobeg", 1, 0.0); }

    @Override protected Billboard copy() {
        WardrobeGBillboard w = new WardrobeGBillboard(); w.angle = angle; return w;
    }

    public WardrobeGBillboard angle(float a){ angle=a; return this; }

    @Override
    public void onInteract(InteractionCtx ctx) {
        prompt("Спрятаться");
        RaycasterApp.inWardrobe = !RaycasterApp.inWardrobe;
        // Restarted on every use, entering or leaving alike.
        VictimBillboard.playerJustLeftWardrobeTimer = 1.5;

        // Все гонящиеся переключаются в SEARCH и освобождают слот погони
        for (Billboard<?> b : WorldMap.entities) {
            // Only victims currently in CHASE are touched, and victims in any other state keep it.
            if (b instanceof VictimBillboard v && v.state == VictimBillboard.State.CHASE) {
                v.state = VictimBillboard.State.SEARCH;
                if (v.thisInChase) {
                    v.thisInChase = false;
                    VictimBillboard.CHASE_ACTIVE_COUNT = Math.max(0, VictimBillboard.CHASE_ACTIVE_COUNT - 1);
                }
            }
        }

        // The sprite's double coordinates are narrowed to float for the player position, whether
        // hiding or leaving.
        RaycasterApp.setPlayerPos(new Vec2((float)x, (float)y));
        RaycasterApp.rotateTo(angle);
        RaycasterApp.pitchPx = 0.5;
        RaycasterApp.SND.playAt("wopen", x, y, 0.9f);
    }
}
