/*
 * Action fired on a server player; the phrase overload and client hook default to doing nothing.
 */
package net.valnotra.badjoke.scare;

import java.io.IOException;

import net.minecraft.server.level.ServerPlayer;

public interface Event {
    void fire(ServerPlayer player);

    default void fire(ServerPlayer player, PhonePhrases phrases) {}

    default void clientExecution() throws IOException {}

}
