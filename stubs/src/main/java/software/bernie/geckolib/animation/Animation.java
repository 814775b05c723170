// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

// Only the loop types of an animation stage (no keyframes in the stand-in).
public final class Animation {
    private Animation() {
    }

    public enum LoopType {
        DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP;
    }
}
