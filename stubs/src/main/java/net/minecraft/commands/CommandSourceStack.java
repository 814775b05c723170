// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

// feedback lines go to standin.Trace.chat
public class CommandSourceStack {
    private final Entity entity;
    private final ServerLevel level;

    public CommandSourceStack(Entity entity, ServerLevel level) {
        this.entity = entity;
        this.level = level;
    }

    public Entity getEntity() { return entity; }
    public ServerPlayer getPlayer() { return entity instanceof ServerPlayer p ? p : null; }
    public ServerLevel getLevel() { return level; }

    public Entity getEntityOrException() throws CommandSyntaxException {
        if (entity == null) throw new CommandSyntaxException("An entity is required to run this command here");
        return entity;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * allowLogging is ignored here; Minecraft also passes the message on to operators when it is
     * true.
     */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        standin.Trace.chat(message.get().getString());
    }

    public void sendFailure(Component message) {
        standin.Trace.chat(message.getString());
    }
}
