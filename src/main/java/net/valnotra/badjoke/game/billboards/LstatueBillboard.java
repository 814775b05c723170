/*
 * On interaction this billboard clears its prompt and plays the ominous sound only the first time.
 * It then moves itself to x = 20 and sets the static isUp flag that StatueBillboard checks.
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.RaycasterApp;

public final class LstatueBillboard extends Billboard<LstatueBillboard> {
    public static boolean isUp = false;
    public LstatueBillboard(){
        super("lstatue", 1, 0);
    }

    @Override
    protected Billboard copy() {
        return new LstatueBillboard();
    }

    @Override
    public void onInteract(InteractionCtx ctx){
        prompt("");
        if (!isUp){RaycasterApp.SND.playAt("ominous", this.x, this.y, 0.5f);}
        this.x =20;
        isUp = true;

    }

}
