/*
 * A GeckoLib model for ScaryJokeCorruptedEntity that returns fixed pripadok_corupt animation,
 * geometry and texture locations in the joke namespace. Every instance shares the same assets and
 * there is no per-frame bone logic beyond the animation file.
 */
package net.valnotra.badjoke.entity.model;

import net.valnotra.badjoke.entity.ScaryJokeCorruptedEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScaryJokeCorruptedModel extends GeoModel<ScaryJokeCorruptedEntity> {
	@Override
	public ResourceLocation getAnimationResource(ScaryJokeCorruptedEntity entity) {
		return ResourceLocation.parse("joke:animations/pripadok_corupt.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ScaryJokeCorruptedEntity entity) {
		return ResourceLocation.parse("joke:geo/pripadok_corupt.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ScaryJokeCorruptedEntity entity) {
		return ResourceLocation.parse("joke:textures/entity/pripadok_corupt.png");
	}
}
