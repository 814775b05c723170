// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client;

public class Options {
    public String languageCode = "en_us";
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>("options.renderDistance", 12);

    public OptionInstance<Integer> renderDistance() { return renderDistance; }
}
