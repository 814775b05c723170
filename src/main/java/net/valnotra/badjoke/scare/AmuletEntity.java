/*
 * Declares one no-argument callback, amulet(), for implementing types.
 */
package net.valnotra.badjoke.scare;

public interface AmuletEntity {
    void amulet();
}
