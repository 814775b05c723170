/*
 * A GeckoLib model for ScaryJokeEntity that returns the fixed creepy_joke animation, geometry and
 * texture locations in the joke namespace for every instance, with no procedural bone motion of
 * its own.
 */
package net.valnotra.badjoke.entity.model;

import net.valnotra.badjoke.entity.ScaryJokeEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ScaryJokeModel extends GeoModel<ScaryJokeEntity> {
	@Override
	public ResourceLocation getAnimationResource(ScaryJokeEntity entity) {
		return ResourceLocation.parse("joke:animations/creepy_joke.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ScaryJokeEntity entity) {
		return ResourceLocation.parse("joke:geo/creepy_joke.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ScaryJokeEntity entity) {
		return ResourceLocation.parse("joke:textures/entity/creepy_joke.png");
	}
}
