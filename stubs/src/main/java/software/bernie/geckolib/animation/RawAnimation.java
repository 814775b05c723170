// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

// A list of named stages (animation name + loop type).
public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String animationName) { return then(animationName, Animation.LoopType.DEFAULT); }
    public RawAnimation thenLoop(String animationName) { return then(animationName, Animation.LoopType.LOOP); }
    public RawAnimation thenPlayAndHold(String animation) { return then(animation, Animation.LoopType.HOLD_ON_LAST_FRAME); }
    public RawAnimation thenWait(int ticks) {
        animationList.add(new Stage(Stage.WAIT, Animation.LoopType.PLAY_ONCE, ticks));
        return this;
    }
    public RawAnimation thenPlayXTimes(String animationName, int times) {
        for (int i = 0; i < times; i++) then(animationName, i == times - 1 ? Animation.LoopType.DEFAULT : Animation.LoopType.PLAY_ONCE);
        return this;
    }
    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        animationList.add(new Stage(animationName, loopType));
        return this;
    }

    public List<Stage> getAnimationStages() { return animationList; }
    public int getStageCount() { return animationList.size(); }

    @Override
    public boolean equals(Object obj) { return obj instanceof RawAnimation other && animationList.equals(other.animationList); }

    @Override
    public int hashCode() { return animationList.hashCode(); }

    @Override
    public String toString() { return "RawAnimation" + animationList; }

    public record Stage(String animationName, Animation.LoopType loopType, int additionalTicks) {
        static final String WAIT = "internal.wait";

        public Stage(String animationName, Animation.LoopType loopType) {
            this(animationName, loopType, 0);
        }
    }
}
