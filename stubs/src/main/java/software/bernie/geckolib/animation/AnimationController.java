// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

// A data holder: the handler picks the animation each frame; the controller keeps the current one and its state.
public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    protected int transitionLength;
    protected RawAnimation currentRawAnimation;
    protected RawAnimation triggeredAnimation;
    protected State animationState = State.STOPPED;
    protected boolean needsAnimationReload;
    protected double animationSpeed = 1;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = animationHandler;
    }

    public AnimationController(T animatable, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this(animatable, "base_controller", transitionTickTime, animationHandler);
    }

    public String getName() { return name; }
    public State getAnimationState() { return animationState; }
    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }
    public RawAnimation getTriggeredAnimation() { return triggeredAnimation; }
    public boolean isPlayingTriggeredAnimation() { return triggeredAnimation != null && !hasAnimationFinished(); }
    public boolean hasAnimationFinished() { return currentRawAnimation != null && animationState == State.STOPPED; }
    public void setAnimationSpeed(double speed) { this.animationSpeed = speed; }
    public void transitionLength(int ticks) { this.transitionLength = ticks; }

    /** Stand-in: the name of the first stage of the current animation, or null. */
    public String getCurrentAnimationName() {
        return currentRawAnimation == null || currentRawAnimation.getAnimationStages().isEmpty() ? null
                : currentRawAnimation.getAnimationStages().get(0).animationName();
    }

    public void setAnimation(RawAnimation rawAnimation) {
        if (rawAnimation == null || rawAnimation.getStageCount() == 0) {
            stop();
            return;
        }
        if (needsAnimationReload || !rawAnimation.equals(currentRawAnimation)) {
            currentRawAnimation = rawAnimation;
            animationState = State.TRANSITIONING;
            needsAnimationReload = false;
        }
    }

    public void forceAnimationReset() { needsAnimationReload = true; }

    public void stop() { animationState = State.STOPPED; }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        triggeredAnimation = anim;
        forceAnimationReset();
        setAnimation(anim);
        return true;
    }

    /** One frame: asks the handler (a triggered animation wins while it runs) and moves the state on. */
    public PlayState handleAnimationState(AnimationState<T> state) {
        if (triggeredAnimation != null) {
            if (animationState == State.STOPPED) triggeredAnimation = null;
            else return PlayState.CONTINUE;
        }
        PlayState result = stateHandler.handle(state.withController(this));
        if (result == PlayState.STOP) {
            stop();
        } else if (animationState == State.TRANSITIONING) {
            animationState = State.RUNNING;
        }
        return result;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING, TRANSITIONING, PAUSED, STOPPED;
    }
}
