/*
 * A pickup that adds one to the global stun item count on interaction. It refuses with a message
 * when the count has already reached the maximum.
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.RaycasterApp;

public final class StunItemBillboard extends Billboard<StunItemBillboard> {
    public StunItemBillboard(){
        super("stun_item", 1, 0);
        box(0.15, 0.15).solid(false).interactable(true).prompt("Pick up");
    }
    @Override protected Billboard copy() { return new StunItemBillboard(); }

    @Override
    public void onInteract(InteractionCtx ctx){
        if (RaycasterApp.STUN_ITEM_COUNT >= RaycasterApp.STUN_ITEM_MAX) { ctx.say("Inventory full"); return; }
        RaycasterApp.STUN_ITEM_COUNT++;
        RaycasterApp.SND.playAt("bags", this.x, this.y, 0.7f);
        // Hiding the item and turning off interaction makes each item count only once.
        this.hidden(true).interactable(false);
    }

}
