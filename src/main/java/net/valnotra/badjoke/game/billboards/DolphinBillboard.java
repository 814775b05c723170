/*
 * A switch gated by the security panel. While SecurityBillboard.isDisabled is false, interacting
 * only plays the alarm. After that it sets the shared isOpening flag that BarsBillboard reads, and
 * it plays the moving sound only on the first activation.
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.RaycasterApp;

public final class DolphinBillboard extends Billboard<DolphinBillboard> {
    public static boolean isOpening = false;
    public DolphinBillboard(){
        super("dolphin", 1, 0);
    }


    @Override
    protected Billboard copy() {
        return new DolphinBillboard();
    }

    public void update(double dt, double px, double py){
        super.update(dt,px,py);
        // Clears the prompt text once opening has started.
        prompt(isOpening? "" : "Дельфин");

    }

    @Override
    public void onInteract(InteractionCtx ctx){
        if (!SecurityBillboard.isDisabled) {
            RaycasterApp.SND.playAt("alarm", this.x, this.y, 0.8f);
            return;
        }
        if (!isOpening){RaycasterApp.SND.playAt("moving", this.x, this.y, 0.9f);}
        isOpening = true;

    }


}
