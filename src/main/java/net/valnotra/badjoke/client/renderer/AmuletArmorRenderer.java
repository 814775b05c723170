/*
 * GeckoLib armor renderer for the amulet. Geometry and texture come from AmuletModel, the bone
 * fields are preset with named bones, and drawing uses a translucent entity render type.
 */
package net.valnotra.badjoke.client.renderer;

import net.valnotra.badjoke.item.AmuletItem;
import net.valnotra.badjoke.item.model.AmuletModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class AmuletArmorRenderer extends GeoArmorRenderer<AmuletItem> {

    public AmuletArmorRenderer() {
        super(new AmuletModel());

        // Имена должны совпадать с костями в модели
        this.head = new GeoBone(null,       "armorHead",        false, 0.0, false, false);
        this.body = new GeoBone(null,       "armorBody",        false, 0.0, false, false);
        this.rightArm = new GeoBone(null,   "armorRightArm",    false, 0.0, false, false);
        this.leftArm = new GeoBone(null,    "armorLeftArm",     false, 0.0, false, false);
        this.rightLeg = new GeoBone(null,   "armorRightLeg",    false, 0.0, false, false);
        this.leftLeg = new GeoBone(null,    "armorLeftLeg",     false, 0.0, false, false);
        this.rightBoot = new GeoBone(null,  "armorRightBoot",   false, 0.0, false, false);
        this.leftBoot = new GeoBone(null,   "armorLeftBoot",    false, 0.0, false, false);
    }

    @Override
    public RenderType getRenderType(AmuletItem animatable, ResourceLocation texture,
                                    MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture argument and uses getTextureLocation's result instead.
        // entityTranslucent lets partly transparent texture pixels blend with what lies behind
        // them.
        return RenderType.entityTranslucent(this.getTextureLocation(animatable));
    }
}
