// Stand-in for NeoForge 21.1 (not the real library): only what this mod calls.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
