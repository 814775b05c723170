/*
 * Whenever the player interacts with it, the prop plays the "bags" sound at its own position at
 * 0.9 volume.
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.RaycasterApp;

public final class BagsBillboard extends Billboard<BagsBillboard> {
    public BagsBillboard(){
        super("bags", 1, 0);
    }

    @Override
    protected Billboard copy() {
        return new BagsBillboard();
    }

    @Override
    public void onInteract(InteractionCtx ctx){
        RaycasterApp.SND.playAt("bags",this.x, this.y, 0.9f);
    }


}
