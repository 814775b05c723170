/*
 * Every update after LstatueBillboard.isUp becomes true, the statue is placed at the fixed
 * position (1.3, 7.25).
 */
package net.valnotra.badjoke.game.billboards;

import net.valnotra.badjoke.game.Billboard;

public final class StatueBillboard extends Billboard<StatueBillboard> {
    public StatueBillboard(){
        super("statue", 1, 0);
    }

    @Override
    protected Billboard copy() {
        return new StatueBillboard();
    }

    public void update(double dt, double px, double py){
        super.update(dt,px,py);
        if (LstatueBillboard.isUp){
            this.x = 1.3f;
            this.y = 7.25;
        };

    }

}
