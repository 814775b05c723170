// Stand-in for Minecraft 1.21.1 (not the real game): only what this mod calls.
package net.minecraft.world.level;

/**
 * Lacks the game's getName, byId and byName.
 */
public enum GameType {
    SURVIVAL(0, "survival"), CREATIVE(1, "creative"), ADVENTURE(2, "adventure"), SPECTATOR(3, "spectator");

    private final int id;
    private final String name;

    GameType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() { return id; }
    public boolean isBlockPlacingRestricted() { return this == ADVENTURE || this == SPECTATOR; }

    public void updatePlayerAbilities(net.minecraft.world.entity.player.Abilities a) {
        a.mayfly = this == CREATIVE || this == SPECTATOR;
        a.instabuild = this == CREATIVE;
        a.invulnerable = this == CREATIVE || this == SPECTATOR;
        a.flying = this == SPECTATOR || a.flying && a.mayfly;
        a.mayBuild = !isBlockPlacingRestricted();
    }
}
