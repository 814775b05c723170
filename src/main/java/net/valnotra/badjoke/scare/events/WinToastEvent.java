/*
 * The server sends a `WinToastPayload` to the player. On the client, `clientExecution` plays the
 * mod's sound. Only on Windows, it then copies a bundled PNG to a temp file and passes it as the
 * icon to `WindowsToast.notifyAsync`.
 */
package net.valnotra.badjoke.scare.events;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.valnotra.badjoke.BadJokeMod;
import net.valnotra.badjoke.client.WindowsToast;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.payloads.WinToastPayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class WinToastEvent implements Event {

    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new WinToastPayload());
    }

    @Override
    public void clientExecution() {
        Minecraft mc = Minecraft.getInstance();
        mc.player.playSound(ModSounds.DISCORD.get());

        // Только для Windows — если не Windows, ничего не делаем
        if (!System.getProperty("os.name").toLowerCase().contains("win")) {
            return;
        }

        Path iconPath = null;
        // If the resource is missing, or any read or copy step throws, the exception is swallowed
        // and the notification is still shown. `iconPath` is null when the stream is missing or
        // the temp file could not be created.
        try (InputStream in = BadJokeMod.class.getResourceAsStream("/assets/joke/textures/ava.png")) {
            if (in != null) {
                // A new temp file is created on each call and is deleted when the JVM exits.
                iconPath = Files.createTempFile("wintoastdemo-icon", ".png");
                Files.copy(in, iconPath, StandardCopyOption.REPLACE_EXISTING);
                iconPath.toFile().deleteOnExit();
            }
        } catch (Exception ignored) {}

        WindowsToast.notifyAsync("Discord", "JOKER", "Hello", iconPath);
    }
}
