// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.neoforge.event.entity.player;


public class PlayerWakeUpEvent extends PlayerEvent {
    public boolean wakeImmediately() { return false; }
}
