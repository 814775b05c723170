// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationController.AnimationStateHandler<T> animationHandler) { }
    public void forceAnimationReset() { }
    public AnimationController.State getAnimationState() { return null; }
    public void setAnimation(RawAnimation rawAnimation) { }
    protected AnimationController() { }
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
    public enum State {
        STOPPED;
    }
}
