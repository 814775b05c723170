// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client;

public class Options {
    public String languageCode = "en_us";
    public boolean hideGui;
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>("options.renderDistance", 12);
    private final OptionInstance<Integer> simulationDistance = new OptionInstance<>("options.simulationDistance", 12);
    private final OptionInstance<Double> gamma = new OptionInstance<>("options.gamma", 0.5);
    private final OptionInstance<Integer> guiScale = new OptionInstance<>("options.guiScale", 0);

    public OptionInstance<Integer> renderDistance() { return renderDistance; }
    public OptionInstance<Integer> simulationDistance() { return simulationDistance; }
    public OptionInstance<Double> gamma() { return gamma; }
    public OptionInstance<Integer> guiScale() { return guiScale; }
    public int getEffectiveRenderDistance() { return renderDistance.get(); }
    public void save() { }
}
