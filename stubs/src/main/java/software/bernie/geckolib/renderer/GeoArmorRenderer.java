// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

public class GeoArmorRenderer<T extends Item & GeoItem> {
    public GeoArmorRenderer(GeoModel<T> model) { }
    protected GeoBone body;
    protected GeoBone head;
    protected GeoBone leftArm;
    protected GeoBone leftBoot;
    protected GeoBone leftLeg;
    protected GeoBone rightArm;
    protected GeoBone rightBoot;
    protected GeoBone rightLeg;
    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) { return null; }
    public ResourceLocation getTextureLocation(T animatable) { return null; }
    protected GeoArmorRenderer() { }
}
