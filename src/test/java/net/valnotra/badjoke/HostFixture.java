package net.valnotra.badjoke;

import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.valnotra.badjoke.client.screen.DialogueBoxOverlay;
import net.valnotra.badjoke.network.BadJokeModVariables;
import net.valnotra.badjoke.scare.PhonePhrases;
import net.valnotra.badjoke.scare.events.RainEvent;
import standin.Host;
import standin.Trace;
import standin.World;

// The shared fixture: the mod booted once in the stand-in host, as NeoForge and the game would.
public final class HostFixture {
    private HostFixture() {
    }

    /**
     * Every helper boots first, so helpers work in any test order.
     */
    public static String run(String line) {
        Host.boot();
        return Host.run(line);
    }

    public static ServerPlayer player() {
        Host.boot();
        return World.player();
    }

    /**
     * This is read through the current player on each call.
     */
    public static BadJokeModVariables.PlayerVariables vars() {
        return player().getData(BadJokeModVariables.PLAYER_VARIABLES);
    }

    public static BadJokeModVariables.MapVariables worldVars() {
        return BadJokeModVariables.MapVariables.get(player().level());
    }

    /** A fresh scene for the next test: no screen, no mobs, no pending work, default variables, the player fed at spawn. */
    public static void reset() throws ReflectiveOperationException {
        Host.boot();
        if (Minecraft.getInstance().player == null) run("login"); // a test left the world
        ServerPlayer player = player();
        // A player killed by an earlier test is respawned before the scene is reset.
        if (!player.isAlive()) World.server.getPlayerList().respawn(player, false, Entity.RemovalReason.KILLED);
        if ((boolean) field(DialogueBoxOverlay.class, "visible")) DialogueBoxOverlay.toggle(PhonePhrases.Empty); // close a box left open
        Minecraft.getInstance().setScreen(null);
        // Players stay, and every other entity in every level is discarded. Queued work is then
        // dropped so a delayed action from an earlier test cannot fire in this one.
        for (ServerLevel level : World.server.getAllLevels())
            for (Entity e : level.getAllEntities())
                if (!(e instanceof Player)) e.discard();
        ((Collection<?>) field(BadJokeMod.class, "workQueue")).clear();
        ((Collection<?>) field(RainEvent.class, "ACTIVE")).clear(); // a fake rain whose stop was in the queue
        // After ACTIVE is emptied, a savedRain of 0 or more runs clientExecution once more.
        if ((float) field(RainEvent.class, "savedRain") >= 0) new RainEvent().clientExecution();
        net.valnotra.badjoke.mixin.MixinJobsTest.switchTogglesOff(); // item and entity scales, speedometer, skin, mob face
        // Defaults are copied in through NBT, which resets every field without replacing the
        // attached object.
        vars().deserializeNBT(null, new BadJokeModVariables.PlayerVariables().serializeNBT(null));
        // This is set after the copy, which would otherwise undo it.
        vars().first_in_world = false;
        // World variables are reset the same way, from a fresh MapVariables.
        worldVars().read(new BadJokeModVariables.MapVariables().save(new CompoundTag(), null), null);
        player.getInventory().clearContent();
        player.getFoodData().setFoodLevel(20); // fed, as after a test made the player hungry
        player.getFoodData().setSaturation(5);
        player.getFoodData().setExhaustion(0);
        // The player stands at the centre of block 0,0, one block above the ground, at yaw 0, so
        // facing south.
        player.teleportTo(World.server.getLevel(Level.OVERWORLD), 0.5, World.GROUND_Y + 1, 0.5, 0, 0);
        // One tick lets the teleport and resets settle before Trace is cleared, so their traces
        // stay out of the test.
        Host.tick(1);
        Trace.clear();
    }

    /**
     * Any static field can be read, private or not. Instance fields fail, since the instance
     * passed is null.
     */
    static Object field(Class<?> owner, String name) throws ReflectiveOperationException {
        var f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
