/*
 * On interaction the boots set the global stamina drain to 0.35 and flag RaycasterApp.isBoots.
 * They also move this billboard to x = 20.
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;
import net.valnotra.badjoke.game.RaycasterApp;

public final class BootsBillboard extends Billboard<BootsBillboard> {
    public BootsBillboard(){
        super("boots", 1, 0);
    }
    @Override protected Billboard copy() { return new BootsBillboard(); }

    @Override
    public void onInteract(InteractionCtx ctx){
        prompt("Надеть");
        RaycasterApp.STAMINA_DRAIN = (float) 0.35;
        RaycasterApp.isBoots = true;
        this.x = 20;

    }

}
