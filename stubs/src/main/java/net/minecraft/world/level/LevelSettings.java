// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level;

/**
 * Unlike the game's, stores no difficulty, game rules or data configuration.
 */
public final class LevelSettings {
    private final String levelName;
    private final GameType gameType;
    private final boolean hardcore;
    private final boolean allowCommands;

    public LevelSettings(String levelName, GameType gameType, boolean hardcore, boolean allowCommands) {
        this.levelName = levelName;
        this.gameType = gameType;
        this.hardcore = hardcore;
        this.allowCommands = allowCommands;
    }

    public String levelName() { return levelName; }
    public GameType gameType() { return gameType; }
    public boolean hardcore() { return hardcore; }
    public boolean allowCommands() { return allowCommands; }
}
