// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlay(String animationName) { return then(animationName, false); }
    public RawAnimation thenLoop(String animationName) { return then(animationName, true); }

    private RawAnimation then(String animationName, boolean loop) {
        animationList.add(new Stage(animationName, loop));
        return this;
    }

    @Override
    public boolean equals(Object obj) { return obj instanceof RawAnimation other && animationList.equals(other.animationList); }

    @Override
    public int hashCode() { return animationList.hashCode(); }

    /**
     * Stages keep only a loop flag; GeckoLib stages keep a loop type and wait ticks.
     */
    public record Stage(String animationName, boolean loop) { }
}
