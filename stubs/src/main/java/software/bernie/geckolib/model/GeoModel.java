// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    public AnimationProcessor<T> getAnimationProcessor() { return null; }
    public ResourceLocation getAnimationResource(T animatable) { return null; }
    public ResourceLocation getModelResource(T animatable) { return null; }
    public ResourceLocation getTextureResource(T animatable) { return null; }
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) { }
}
