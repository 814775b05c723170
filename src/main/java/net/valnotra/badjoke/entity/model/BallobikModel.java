/*
 * A GeckoLib model for BallobikEntity that returns the same fixed animation, geometry and texture
 * locations in the joke namespace for every instance, with no custom bone motion. Each location is
 * parsed again on every call.
 */
package net.valnotra.badjoke.entity.model;

import net.valnotra.badjoke.entity.BallobikEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BallobikModel extends GeoModel<BallobikEntity> {
	@Override
	public ResourceLocation getAnimationResource(BallobikEntity entity) {
		return ResourceLocation.parse("joke:animations/ballobik.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BallobikEntity entity) {
		return ResourceLocation.parse("joke:geo/ballobik.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BallobikEntity entity) {
		return ResourceLocation.parse("joke:textures/entity/ballobik.png");
	}
}
