/*
 * A GeckoLib model for JokerCorruptedEntity that returns fixed joke_corupt animation, geometry and
 * texture locations in the joke namespace, identical for every instance, with no procedural bone
 * changes added to the keyed animation.
 */
package net.valnotra.badjoke.entity.model;

import net.valnotra.badjoke.entity.JokerCorruptedEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JokerCorruptedModel extends GeoModel<JokerCorruptedEntity> {
	@Override
	public ResourceLocation getAnimationResource(JokerCorruptedEntity entity) {
		return ResourceLocation.parse("joke:animations/joke_corupt.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JokerCorruptedEntity entity) {
		return ResourceLocation.parse("joke:geo/joke_corupt.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JokerCorruptedEntity entity) {
		return ResourceLocation.parse("joke:textures/entity/joke_corupt.png");
	}
}
