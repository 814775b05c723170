// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.dataticket.DataTicket;

public class AnimationState<T extends GeoAnimatable> {
    public AnimationController<T> getController() { return null; }
    public <D> D getData(DataTicket<D> dataTicket) { return null; }
    public float getPartialTick() { return 0; }
    public PlayState setAndContinue(RawAnimation animation) { return null; }
}
