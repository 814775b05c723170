/*
 * A GeckoLib model for the corrupted Ballobik with a fixed animation file and geometry, and a
 * texture picked per entity. Each frame it adds procedural pitch to three tail bones on top of the
 * keyed animation: first it eases them toward a target set by vertical speed, then it adds a small
 * sine sway.
 */
package net.valnotra.badjoke.entity.model;

import net.valnotra.badjoke.entity.BallobikCorruptedEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class BallobikCorruptedModel extends GeoModel<BallobikCorruptedEntity> {

	@Override
	public ResourceLocation getAnimationResource(BallobikCorruptedEntity entity) {
		return ResourceLocation.parse("joke:animations/ballobik_corupt.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BallobikCorruptedEntity entity) {
		return ResourceLocation.parse("joke:geo/ballobik_corupt.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BallobikCorruptedEntity entity) {
		// The texture path comes from entity.getTexture(), so that value must name a png under
		// textures/entity in the joke namespace.
		return ResourceLocation.parse("joke:textures/entity/" + entity.getTexture() + ".png");
	}

	@Override
	public void setCustomAnimations(BallobikCorruptedEntity animatable, long instanceId, AnimationState animationState) {
		LivingEntity e = (LivingEntity) animationState.getData(DataTickets.ENTITY);
		// Without entity data no tail motion is applied and the bones keep only the keyed
		// animation.
		if (e == null) return;

		GeoBone tail = this.getAnimationProcessor().getBone("tail");
		GeoBone tail1 = this.getAnimationProcessor().getBone("tail1");
		GeoBone tail2 = this.getAnimationProcessor().getBone("tail2");

		// Adding the partial tick makes the sway advance smoothly between game ticks, not in steps
		// of one tick.
		float time = e.tickCount + animationState.getPartialTick();

		// Tail pitch follows vertical motion, kept within a downward range
		float target = (float) e.getDeltaMovement().y * 1.3f;
		float maxUp = -0.10f;
		float maxDown = -0.60f;
		// Both bounds are negative, so the tail always tips down: standing still gives 0, which is
		// clamped to -0.10, and a fall at -1.0 per tick gives -1.3, which is clamped to -0.60.
		target = Mth.clamp(target, maxDown, maxUp);

		// Each frame moves a bone 10% of the way to the target. For example, from 0 toward -0.10
		// the first frame gives -0.01.
		float lerpAlpha = 0.10f;

		if (tail != null) {
			tail.setRotX(tail.getRotX() + (target - tail.getRotX()) * lerpAlpha);
		}
		if (tail1 != null) {
			tail1.setRotX(tail1.getRotX() + (target - tail1.getRotX()) * lerpAlpha);
		}
		if (tail2 != null) {
			tail2.setRotX(tail2.getRotX() + (target - tail2.getRotX()) * lerpAlpha);
		}

		// The sway has an amplitude of 0.005 and a period of about 63 ticks (2π / 0.10). Phase
		// offsets of 1.0, 1.5 and 2.0 make each segment trail the one before it.
		float amp = 0.005f;
		float spd = 0.10f;

		if (tail != null) {
			tail.setRotX(tail.getRotX() + (float) Math.sin(time * spd + 1.0f) * amp);
		}
		if (tail1 != null) {
			tail1.setRotX(tail1.getRotX() + (float) Math.sin(time * spd + 1.5f) * amp);
		}
		if (tail2 != null) {
			tail2.setRotX(tail2.getRotX() + (float) Math.sin(time * spd + 2.0f) * amp);
		}
	}
}
