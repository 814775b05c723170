package net.valnotra.badjoke.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

// Also a JokerEntity: drawn like the Joker
public class KukoldRenderer extends JokerRenderer {

    /**
     * Overrides nothing; texture, model and shadow all come from JokerRenderer.
     */
    public KukoldRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
