/*
 * Interacting sets the static isDisabled flag, which DolphinBillboard checks before it opens. The
 * switch sound plays only on the first call. Each update clears the prompt once the alarm is
 * disabled.
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.RaycasterApp;

public final class SecurityBillboard extends Billboard<SecurityBillboard> {

    public static  boolean isDisabled = false;

    public SecurityBillboard(){
        super("security", 1, 0);
    }

    @Override
    protected Billboard copy() {
        return new SecurityBillboard();
    }

    public void update(double dt, double px, double py){
        super.update(dt,px,py);
        prompt(isDisabled? "" : "Отключить сигнализацию");

    }

    @Override
    public void onInteract(InteractionCtx ctx){
        if (!isDisabled){RaycasterApp.SND.playAt("switch", this.x, this.y, 0.4f);}
        isDisabled = true;
    }

}
