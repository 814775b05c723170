// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    public static class ControllerRegistrar {
        public AnimatableManager.ControllerRegistrar add(AnimationController<?>... controllers) { return null; }
    }
}
