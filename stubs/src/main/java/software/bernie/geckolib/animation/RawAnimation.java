// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;


public final class RawAnimation {
    public static RawAnimation begin() { return null; }
    public RawAnimation thenLoop(String animationName) { return null; }
    public RawAnimation thenPlay(String animationName) { return null; }
}
