// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Minecraft minecraft;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;

    public EntityRenderDispatcher(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (renderers == null) {
            renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(this, minecraft.getItemRenderer(), minecraft.font));
        }
        return (EntityRenderer<? super T>) renderers.get(entity.getType());
    }

    public void renderAll(float partialTick) {
        PoseStack poseStack = new PoseStack();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (Entity entity : minecraft.level.entitiesForRendering()) {
            EntityRenderer<? super Entity> renderer = getRenderer(entity);
            if (renderer == null) continue;
            poseStack.pushPose();
            poseStack.translate(entity.getX(), entity.getY(), entity.getZ());
            renderer.render(entity, entity.getYRot(), partialTick, poseStack, buffers, 15728880);
            poseStack.popPose();
        }
    }
}
