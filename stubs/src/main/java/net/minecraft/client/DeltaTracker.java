// Stand-in for Minecraft 1.21.1 (not the real library): only what this mod calls.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);

    record DefaultValue(float value) implements DeltaTracker {
        @Override public float getGameTimeDeltaPartialTick(boolean runsNormally) { return value; }
    }
}
