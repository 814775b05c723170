/*
 * Declares joke$action, a single method taking a boolean enable flag.
 */
package net.valnotra.badjoke.scare;

public interface MixinTriggerAccess {
    void joke$action(boolean enable);
}
