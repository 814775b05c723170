package net.valnotra.badjoke.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

// Also a JokerEntity: drawn like the Joker
public class OriginalJokerRenderer extends JokerRenderer {

    /**
     * Overrides nothing; texture, model and shadow all come from JokerRenderer.
     */
    public OriginalJokerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
