// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.bus.api;

import net.neoforged.bus.EventBus;

public final class BusBuilder {
    private BusBuilder() {
    }

    public static BusBuilder builder() { return new BusBuilder(); }

    public IEventBus build() { return new EventBus(); }
}
