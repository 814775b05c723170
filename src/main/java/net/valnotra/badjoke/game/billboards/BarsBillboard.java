/*
 * Once the dolphin interaction sets DolphinBillboard.isOpening, these bars move toward smaller y
 * on every update.
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;

public final class BarsBillboard extends Billboard<BarsBillboard> {
    public static boolean isOpening = false;
    /**
     * Units per second along y, applied as SPEED * dt. At dt = 0.5 the bars move 0.3 units toward
     * smaller y.
     */
    final double SPEED = -0.6;
    public BarsBillboard(){
        super("bars", 1, 0);
    }


    @Override
    protected Billboard copy() {
        return new BarsBillboard();
    }

    public void update(double dt, double px, double py){
        super.update(dt,px,py);
        // the bars slide away once the dolphin mechanism is triggered
        if (DolphinBillboard.isOpening){
            this.y += SPEED * dt;
        }
    }


}
