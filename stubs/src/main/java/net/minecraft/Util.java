// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft;

import java.util.*;

public class Util {
    public static final UUID NIL_UUID = new UUID(0L, 0L);

    public static long getMillis() { return System.nanoTime() / 1_000_000L; }

    public static Util.OS getPlatform() {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        if (os.contains("win")) return OS.WINDOWS;
        if (os.contains("mac")) return OS.OSX;
        if (os.contains("solaris") || os.contains("sunos")) return OS.SOLARIS;
        if (os.contains("linux") || os.contains("unix")) return OS.LINUX;
        return OS.UNKNOWN;
    }

    public enum OS {
        LINUX("linux"), SOLARIS("solaris"), WINDOWS("windows"), OSX("mac"), UNKNOWN("unknown");

        private final String telemetryName;

        OS(String telemetryName) { this.telemetryName = telemetryName; }

        public String telemetryName() { return telemetryName; }

        /**
         * Only records a trace event and opens nothing, unlike the game, which hands the link to
         * the system's browser or handler.
         */
        public void openUri(String uri) { standin.Trace.event("open link " + uri); }

        public void openUri(java.net.URI uri) { openUri(uri.toString()); }
    }
}
