/*
 * A GeckoLib model for SmegEntity that maps every instance to the same fixed smeg animation,
 * geometry and texture in the joke namespace, with each location parsed anew on every call.
 */
package net.valnotra.badjoke.entity.model;

import net.valnotra.badjoke.entity.SmegEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SmegModel extends GeoModel<SmegEntity> {
	@Override
	public ResourceLocation getAnimationResource(SmegEntity entity) {
		return ResourceLocation.parse("joke:animations/smeg.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SmegEntity entity) {
		return ResourceLocation.parse("joke:geo/smeg.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SmegEntity entity) {
		return ResourceLocation.parse("joke:textures/entity/smeg.png");
	}
}
