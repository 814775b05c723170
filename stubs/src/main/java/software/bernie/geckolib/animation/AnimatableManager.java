// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

// The controllers of one animatable instance, registered by the animatable itself.
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> animationControllers = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<? extends GeoAnimatable> controller : registrar.controllers()) {
            animationControllers.put(controller.getName(), (AnimationController<T>) controller);
        }
    }

    public Map<String, AnimationController<T>> getAnimationControllers() { return animationControllers; }

    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<T> controller = animationControllers.get(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }

    public record ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) add(controller);
            return this;
        }
    }
}
