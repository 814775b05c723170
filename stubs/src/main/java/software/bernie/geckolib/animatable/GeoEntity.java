// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object entity) { return ((Entity) entity).tickCount; }

    /** Starts a triggerable animation of this entity's controller (synchronously, as on the client). */
    default void triggerAnim(String controllerName, String animName) {
        Entity entity = (Entity) this;
        AnimatableManager<GeoAnimatable> manager = getAnimatableInstanceCache().getManagerForId(entity.getId());
        if (controllerName == null) {
            manager.getAnimationControllers().values().forEach(c -> c.tryTriggerAnimation(animName));
        } else {
            AnimationController<?> controller = manager.getAnimationControllers().get(controllerName);
            if (controller != null) controller.tryTriggerAnimation(animName);
        }
    }
}
