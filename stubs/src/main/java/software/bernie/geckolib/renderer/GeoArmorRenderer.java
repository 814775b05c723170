// Stand-in for GeckoLib 4 (not the real library): only what this mod calls.
package software.bernie.geckolib.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

// An armour model driven by a GeoModel; subclasses set the eight armour bones.
@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel {
    protected final GeoModel<T> model;
    /**
     * The eight bones are never set in this stub and stay null; GeckoLib fills them from the
     * model's armour bones before rendering.
     */
    protected GeoBone head;
    protected GeoBone body;
    protected GeoBone rightArm;
    protected GeoBone leftArm;
    protected GeoBone rightLeg;
    protected GeoBone leftLeg;
    protected GeoBone rightBoot;
    protected GeoBone leftBoot;

    public GeoArmorRenderer(GeoModel<T> model) {
        super(new ModelPart());
        this.model = model;
    }

    public ResourceLocation getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    public RenderType getRenderType(T animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.armorCutoutNoCull(texture);
    }
}
