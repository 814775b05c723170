/*
 * Sends the player an empty payload; the client then plays a sound and shows, in the dialogue box,
 * an IPv4 address read from its own network interfaces. localAddress walks those interfaces and
 * falls back to the loopback address when none qualifies or the query fails.
 */
package net.valnotra.badjoke.scare.events;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

import net.valnotra.badjoke.client.screen.DialogueBoxOverlay;
import net.valnotra.badjoke.init.ModSounds;
import net.valnotra.badjoke.network.payloads.IpRevealPayload;
import net.valnotra.badjoke.scare.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class IpRevealEvent implements Event {
    @Override
    public void fire(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new IpRevealPayload());
    }

    // Shows the player an address of this machine (read locally, no outside service)
    @Override
    public void clientExecution() {
        Minecraft mc = Minecraft.getInstance();
        // The sound needs a local player; without one the text is still shown.
        if (mc.player != null) mc.player.playSound(ModSounds.IP.get());
        DialogueBoxOverlay.openText(localAddress());
    }

    // First IPv4 address of an interface that is up and not loopback, else the loopback one (no name lookup)
    public static String localAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces can return null when the machine has no interfaces, so that
            // case goes straight to the loopback fallback.
            if (interfaces != null) {
                for (NetworkInterface ni : Collections.list(interfaces)) {
                    // Down and loopback interfaces are skipped; among the rest, interface order
                    // decides the winner, so with two up adapters the first one listed is used.
                    if (!ni.isUp() || ni.isLoopback()) continue;
                    for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                        // IPv6 addresses are passed over; the first IPv4 address on the first
                        // qualifying interface ends the search.
                        if (address instanceof Inet4Address) return address.getHostAddress();
                    }
                }
            }
            // Reached when no interface qualifies or none of them has an IPv4 address.
            return InetAddress.getLoopbackAddress().getHostAddress();
        } catch (IOException e) {
            // isUp and the interface query can throw SocketException, a subclass of IOException,
            // so a failing query still yields a text to show.
            return "127.0.0.1";
        }
    }
}
