// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft;


public class Util {
    public static long getMillis() { return 0; }
    public static Util.OS getPlatform() { return null; }
    public enum OS {
        ;
        public void openUri(String uri) { }
    }
}
