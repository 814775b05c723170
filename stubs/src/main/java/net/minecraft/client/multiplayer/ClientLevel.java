// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import standin.Trace;

// The client's copy of the level the player is in.
public class ClientLevel extends Level {
    private final ClientPacketListener connection;

    public ClientLevel(ClientPacketListener connection, ResourceKey<Level> dimension) {
        super(dimension, true);
        this.connection = connection;
    }

    public ClientPacketListener getConnection() { return connection; }

    /** The single-player client shows the integrated server's entities of the same dimension. */
    public Iterable<Entity> entitiesForRendering() {
        IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
        ServerLevel level = server == null ? null : server.getLevel(dimension());
        return level == null ? List.of() : level.getAllEntities();
    }

    // Sounds heard only here go through the client's SoundManager ("<id> (client)").
    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch, boolean distanceDelay) {
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound, category, volume, pitch, getRandom(), x, y, z));
    }

    /** Records "particle <id> @x,y,z" in Trace.events and hands the particle to the particle engine. */
    public void addParticle(ParticleOptions particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        standin.Trace.event("particle " + BuiltInRegistries.PARTICLE_TYPE.getKey(particleData.getType())
                + String.format(java.util.Locale.ROOT, " @%.1f,%.1f,%.1f", x, y, z));
        Minecraft mc = Minecraft.getInstance();
        if (mc != null && mc.particleEngine != null) mc.particleEngine.createParticle(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
    }
    /** Leaving the world (the game closes the connection here); recorded as "disconnect". */
    public void disconnect() {
        Trace.event("disconnect");
    }
}
