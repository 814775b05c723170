package net.valnotra.badjoke.client;

import com.mojang.blaze3d.systems.RenderSystem;

public final class ScreenHandler {
    private ScreenHandler() {}

    // Сбрасывает состояние рендера после своих оверлеев, чтобы HUD дальше рисовался как обычно
    public static void postRender() {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
    }
}
