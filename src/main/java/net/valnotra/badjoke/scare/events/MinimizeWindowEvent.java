/*
 * Sends the player an empty payload, and on the client asks GLFW to minimise the game window by
 * its native handle.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.network.payloads.MinimizeWindowPayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

public class MinimizeWindowEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new MinimizeWindowPayload());
    }

    @Override
    public void clientExecution() {
        // getWindow on the window wrapper returns the raw GLFW handle as a long.
        long handle = Minecraft.getInstance().getWindow().getWindow();
        // 0 = no native window (nothing to minimise)
        if (handle != 0L) {
            // This only minimises the window; nothing here restores it, so the player brings it
            // back.
            GLFW.glfwIconifyWindow(handle);
        }
    }
}
