package net.valnotra.badjoke.client;

public final class SmileSeedGate {
    private SmileSeedGate() {}

    // Секретный сид: мир, созданный с текстовым сидом "smile".
    // Minecraft превращает нечисловой сид в long через String.hashCode() (WorldOptions.parseSeed).
    public static final String SEED_TEXT = "smile";
    public static final long SEED = SEED_TEXT.hashCode(); // 109556488

    /**
     * Because the hash is an int widened to long, typing that number as a numeric seed matches as
     * well.
     */
    public static boolean matches(long seed) {
        return seed == SEED;
    }
}
