/*
 * Builds ready-to-use wardrobe sprites: interactable, with the hide prompt, taking the facing in
 * degrees and storing it in radians.
 */
package net.valnotra.badjoke.game.billboards;

/** Фабрика шкафа. */
public final class WardrobeFactory {
    private WardrobeFactory(){}

    public static WardrobeBillboard create(float angleDeg) {
        return new WardrobeBillboard()
                .interactable(true)
                .prompt("Спрятаться")
                .angle((float) Math.toRadians(angleDeg));
    }
}
