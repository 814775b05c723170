// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client.multiplayer;

import java.util.Locale;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import standin.Trace;

public class ClientLevel extends Level {
    private final ClientPacketListener connection;

    public ClientLevel(ClientPacketListener connection, ResourceKey<Level> dimension) {
        super(dimension, true);
        this.connection = connection;
    }

    // the blocks are the integrated server's, as the chunks it sends
    @Override public BlockState getBlockState(BlockPos pos) { return Minecraft.getInstance().getSingleplayerServer().getLevel(dimension()).getBlockState(pos); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return Minecraft.getInstance().getSingleplayerServer().getLevel(dimension()).getBlockEntity(pos); }

    public Iterable<Entity> entitiesForRendering() {
        // Entities come from the server level here, not from a client entity store.
        return Minecraft.getInstance().getSingleplayerServer().getLevel(dimension()).getAllEntities();
    }

    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch, boolean distanceDelay) {
        // distanceDelay is ignored here; the game delays far sounds when it is set.
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound, category, volume, pitch, getRandom(), x, y, z));
    }

    public void addParticle(ParticleOptions particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Trace.event("particle " + BuiltInRegistries.PARTICLE_TYPE.getKey(particleData.getType()) + String.format(Locale.ROOT, " @%.1f,%.1f,%.1f", x, y, z));
        // The game routes this through the level renderer, which drops particles by distance and
        // settings.
        Minecraft.getInstance().particleEngine.createParticle(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    @Override
    public void setRainLevel(float strength) {
        super.setRainLevel(strength);
        Trace.event("rain level " + getRainLevel(1.0F));
    }

    public void disconnect() {
        Trace.event("disconnect");
        connection.getConnection().disconnect(net.minecraft.network.chat.Component.translatable("multiplayer.status.quitting"));
    }
}
