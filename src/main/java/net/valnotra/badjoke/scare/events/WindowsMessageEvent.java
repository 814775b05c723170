/*
 * Sends an empty WindowsMessagePayload to a player. The client acts on it only when the lowercased
 * os.name contains "win". It then starts PowerShell on a separate thread to show a native warning
 * message box, and any failure to start the process is swallowed.
 */
package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.network.payloads.WindowsMessagePayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class WindowsMessageEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new WindowsMessagePayload());
    }

    @Override
    public void clientExecution() {
        // Только для Windows — если не Windows, ничего не делаем
        if (!System.getProperty("os.name").toLowerCase().contains("win")) {
            return;
        }

        // Native message box through PowerShell, off the game thread
        Thread t = new Thread(() -> {
            try {
                // Error output is merged into standard output and both are discarded, so the child
                // process never blocks on a full pipe and nothing reaches the game log.
                new ProcessBuilder("powershell.exe", "-NoProfile", "-NonInteractive", "-Command",
                        "Add-Type -AssemblyName PresentationFramework;"
                                + "[System.Windows.MessageBox]::Show('Hello','JOKER','OK','Warning') > $null")
                        .redirectErrorStream(true)
                        .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                        .start();
            } catch (Exception ignored) {}
        }, "joke-win-message");
        // As a daemon thread it cannot keep the JVM running on exit; start() does not wait for
        // PowerShell to finish.
        t.setDaemon(true);
        t.start();
    }
}
