/*
 * Keeps a server-side list of timed particle rings and redraws each one on every tick of its own
 * level, around the middle height of the entity it tracks. startRisingRing only queues a ring. The
 * tick handler then counts the ring down, looks its entity up again by id so the ring follows it,
 * and turns the points a little each tick.
 */
package net.valnotra.badjoke.util;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber
public class RisingRingParticles {

    /**
     * Shared by every server level; entries are removed only through the iterator in the tick
     * handler.
     */
    private static final List<Active> ACTIVE = new LinkedList<>();

    public static void startRisingRing(Entity target, ParticleOptions particle, double radius, int points, double upSpeed) {
        // Calls made on the client are ignored, because the particles are sent from the server
        // level.
        if (!(target.level() instanceof ServerLevel sl)) return;
        ACTIVE.add(new Active(sl, target.getId(), particle, radius, points, upSpeed, 40)); // 40 тиков ~ 2 сек
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post e) {
        if (e.getLevel().isClientSide()) return;
        Iterator<Active> it = ACTIVE.iterator();
        while (it.hasNext()) {
            Active a = it.next();
            if (a.level != e.getLevel()) continue; // each ring ticks with its own level
            // The post-decrement lets a ring queued with 40 ticks draw on 40 ticks (values 40 down
            // to 1); it is removed once the count reaches 0.
            if (!a.level.isClientSide() && a.ticksLeft-- > 0) {

            } else {
                it.remove();
                continue;
            }

            Entity ent = a.level.getEntity(a.entityId);
            // The entity is looked up by id every tick, so the ring moves with it and ends early
            // once the entity dies or is gone.
            if (ent == null || !ent.isAlive()) { it.remove(); continue; }

            // The ring turns 0.15 radians per tick, about one full turn every 42 ticks.
            final double spin = (a.age++ * 0.15);
            final double cx = ent.getX();
            final double cy = ent.getY() + ent.getBbHeight() * 0.5; 
            final double cz = ent.getZ();

            for (int i = 0; i < a.points; i++) {
                // Points are evenly spaced; with 8 points, point 2 sits a quarter turn past the
                // spin angle.
                double angle = spin + (Math.PI * 2.0 * i / a.points);
                double x = cx + a.radius * Math.cos(angle);
                double z = cz + a.radius * Math.sin(angle);
                a.level.sendParticles(a.particle, x, cy, z, 1, 0, 0, 0, a.upSpeed);
            }
        }
    }

    private static final class Active {
        final ServerLevel level;
        final int entityId;
        final ParticleOptions particle;
        final double radius;
        final int points;
        final double upSpeed;
        int ticksLeft;
        int age = 0;
        Active(ServerLevel level, int entityId, ParticleOptions particle, double radius, int points, double upSpeed, int dur) {
            this.level = level; this.entityId = entityId; this.particle = particle;
            this.radius = radius; this.points = points; this.upSpeed = upSpeed;
            this.ticksLeft = dur;
        }
    }
}
