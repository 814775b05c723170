// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/** A damage kind (msgId as the game's death message key part) with the direct and causing entities. */
public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(String msgId, Entity entity) { this(msgId, entity, entity); }
    public DamageSource(String msgId) { this(msgId, null, null); }

    public String getMsgId() { return msgId; }
    public Entity getEntity() { return causingEntity; }
    public Entity getDirectEntity() { return directEntity; }
    public boolean isDirect() { return causingEntity == directEntity; }
    public boolean isCreativePlayer() { return causingEntity instanceof Player p && p.getAbilities().instabuild; }
    public boolean is(String msgId) { return this.msgId.equals(msgId); }

    public Component getLocalizedDeathMessage(LivingEntity killed) {
        return causingEntity == null
                ? Component.translatable("death.attack." + msgId, killed.getDisplayName())
                : Component.translatable("death.attack." + msgId + ".player", killed.getDisplayName(), causingEntity.getDisplayName());
    }

    @Override public String toString() { return "DamageSource (" + msgId + ")"; }
}
