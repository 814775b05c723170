// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

// Finds each entity's renderer (built on first use from EntityRenderers) and runs it.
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

    public <E extends Entity> void render(E entity, double x, double y, double z, float rotationYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        EntityRenderer<? super E> renderer = getRenderer(entity);
        if (renderer == null) return;
        poseStack.pushPose();
        poseStack.translate(x, y, z);
        renderer.render(entity, rotationYaw, partialTicks, poseStack, buffer, packedLight);
        poseStack.popPose();
    }

    /** Stand-in for the level pass: renders every entity the client level shows. */
    public void renderAll(float partialTick) {
        if (minecraft.level == null) return;
        PoseStack poseStack = new PoseStack();
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (Entity entity : minecraft.level.entitiesForRendering()) {
            render(entity, entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), partialTick, poseStack, buffers, 15728880);
        }
    }
}
