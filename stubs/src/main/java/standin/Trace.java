// Stand-in host (not part of any real library): what the stand-in records so the host can print it and tests can read it.
package standin;

import java.util.ArrayList;
import java.util.List;

public final class Trace {
    // chat lines a player received (system messages, command feedback, broadcasts)
    public static final List<String> chat = new ArrayList<>();
    // payload ids that crossed, prefixed "S->C " or "C->S "
    public static final List<String> payloads = new ArrayList<>();
    // "<sound id> @x,y,z" or "<sound id> (client)"
    public static final List<String> sounds = new ArrayList<>();
    // screens opened, windows, particles, explosions, links opened, disconnects
    public static final List<String> events = new ArrayList<>();
    // text drawn by overlays and screens in the last rendered frame
    public static final List<String> drawn = new ArrayList<>();

    private Trace() {
    }

    public static void chat(String line) { chat.add(line); }
    public static void payload(String line) { payloads.add(line); }
    public static void sound(String line) { sounds.add(line); }
    public static void event(String line) { events.add(line); }

    public static void clear() {
        chat.clear();
        payloads.clear();
        sounds.clear();
        events.clear();
    }
}
