/*
 * Tells GeckoLib where the amulet's animation, geometry and texture files are. Each AmuletItem
 * gets the same three fixed paths in the joke namespace, whichever instance is passed in.
 */
package net.valnotra.badjoke.item.model;

import net.valnotra.badjoke.item.AmuletItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class AmuletModel extends GeoModel<AmuletItem> {
    @Override
    public ResourceLocation getAnimationResource(AmuletItem object) {
        return ResourceLocation.parse("joke:animations/amulet.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(AmuletItem object) {
        return ResourceLocation.parse("joke:geo/amulet.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AmuletItem object) {
        // The texture is read from the armor textures folder, while the geometry and animation
        // have folders of their own.
        return ResourceLocation.parse("joke:textures/armor/amulet.png");
    }
}
