/*
 * A GeckoLib model for SparkEntity that maps every instance to one fixed spark animation, geometry
 * and texture in the joke namespace, adding no custom bone motion on top of the animation.
 */
package net.valnotra.badjoke.entity.model;

import net.valnotra.badjoke.entity.SparkEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SparkModel extends GeoModel<SparkEntity> {
	@Override
	public ResourceLocation getAnimationResource(SparkEntity entity) {
		return ResourceLocation.parse("joke:animations/spark.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SparkEntity entity) {
		return ResourceLocation.parse("joke:geo/spark.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SparkEntity entity) {
		return ResourceLocation.parse("joke:textures/entity/spark.png");
	}
}
