/*
 * A GeckoLib model for BossEntity that maps every instance to one fixed boss animation, geometry
 * and texture in the joke namespace, parsing each location on each call and adding no procedural
 * bone motion.
 */
package net.valnotra.badjoke.entity.model;

import net.valnotra.badjoke.entity.BossEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BossModel extends GeoModel<BossEntity> {
	@Override
	public ResourceLocation getAnimationResource(BossEntity entity) {
		return ResourceLocation.parse("joke:animations/boss.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BossEntity entity) {
		return ResourceLocation.parse("joke:geo/boss.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BossEntity entity) {
		return ResourceLocation.parse("joke:textures/entity/boss.png");
	}
}
