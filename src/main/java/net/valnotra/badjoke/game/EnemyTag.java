/*
 * Marker interface whose threat check reports active unless an implementer overrides it.
 */
package net.valnotra.badjoke.game;

public interface EnemyTag {
    default boolean isThreatActive() { return true; }
}
