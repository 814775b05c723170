// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * The slim flag is ignored; the game picks arm parts by it.
     */
    public PlayerModel(ModelPart root, boolean slim) {
        super(root);
    }
}
