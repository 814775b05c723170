/*
 * Lists the events the scheduler can pick, each pairing an Event action with a starting weight, a
 * type checked against player reputation and a minimum day. EventSystem filters constants by type
 * and minimum day, draws one in proportion to its current chance, and calls run, which forwards to
 * the wrapped action. The current chance is mutable state on each constant, reset or raised after
 * every fired event, while defaultChance keeps the starting weight. EmptyEvent carries no action
 * and is skipped by the scheduler's loops over the constants.
 */
package net.valnotra.badjoke.scare;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.server.level.ServerPlayer;

public enum Events {
    /**
     * Arguments: action, starting weight, reputation type, minimum day. Weights are relative, so
     * 0.5 in a pool totalling 5 is about a one-in-ten draw.
     */
    ForceDistanceReducer(new net.valnotra.badjoke.scare.events.ForceDistanceReducer(), 0.5f, 0, 0),
    LightingBoltEvent(new net.valnotra.badjoke.scare.events.LightingBoltEvent(), 0.5f, -1, 0),
    MinimizeWindowEvent(new net.valnotra.badjoke.scare.events.MinimizeWindowEvent(), 0.1f, 0, 1),
    ArmorBreakEvent(new net.valnotra.badjoke.scare.events.ArmorBreakEvent(), 0.3f, 0, 0),
    ScreamerEvent(new net.valnotra.badjoke.scare.events.ScreamerEvent(), 0.1f, -1, 2),
    CallEvent(new net.valnotra.badjoke.scare.events.CallEvent(), 0.5f, 0, 0),
    /**
     * A zero starting weight keeps a constant out of random draws for good, since increaseChance
     * ignores it; it can still be passed to runEvent directly.
     */
    VictimAttackEvent(new net.valnotra.badjoke.scare.events.VictimAttackEvent(), 0.0f, 0, 0),
    VictimSpawnEvent(new net.valnotra.badjoke.scare.events.VictimSpawnEvent(), 0.05f, -1, 5),
    EpilepticSpawn(new net.valnotra.badjoke.scare.events.EpilepticSpawnEvent(), 0.15f, 0, 3),
    SignSpawner(new net.valnotra.badjoke.scare.events.SignSpawnerEvent(), 0.1f, 0, 2),
    BallobikSpawn(new net.valnotra.badjoke.scare.events.BallobikSpawnEvent(), 0.1f, 0, 2),
    ChestSpawn(new net.valnotra.badjoke.scare.events.ChestSpawnerEvent(), 0.1f, 0, 1),
    ItemRenderer(new net.valnotra.badjoke.scare.events.ItemRendererEvent(), 0.1f, -1, 4),
    LevelRenderer(new net.valnotra.badjoke.scare.events.LevelRendererEvent(), 0.1f, -1, 4),
    SmileEvent(new net.valnotra.badjoke.scare.events.SmileEvent(), 0.5f, -1, 10),
    WindowsMessage(new net.valnotra.badjoke.scare.events.WindowsMessageEvent(), 0.03f, -1, 5),
    SmegSpawn(new net.valnotra.badjoke.scare.events.SmegSpawnEvent(), 0f, -1, 0),
    GameEvent(new net.valnotra.badjoke.scare.events.GameEvent(), 0f, 0, 0),
    Speedometer(new net.valnotra.badjoke.scare.events.SpeedometerEvent(), 0.5f, 0, 0),
    Treestone(new net.valnotra.badjoke.scare.events.TreeStoneifyEvent(), 0.5f, -1, 4),
    Blaze(new net.valnotra.badjoke.scare.events.BlazeEvent(), 0.75f, -1, 0),
    WinToast(new net.valnotra.badjoke.scare.events.WinToastEvent(), 0.5f, 0, 4),
    Advancement(new net.valnotra.badjoke.scare.events.AdvancementEvent(), 0.3f, -1, 1),
    Rain(new net.valnotra.badjoke.scare.events.RainEvent(), 0.15f, -1, 3),
    PlayerEvent(new net.valnotra.badjoke.scare.events.PlayerEvent(), 0.5f, 1, 2),
    IpReveal(new net.valnotra.badjoke.scare.events.IpRevealEvent(), 0.01f ,-1, 7),
    SleepEvent(new net.valnotra.badjoke.scare.events.SleepWaitEvent(), 0.5f, -1, 5),
    JokerSpawnEvent(new net.valnotra.badjoke.scare.events.JokeSpawnerEvent(), 0.1f, 0, 5),
    CheerEvent(new net.valnotra.badjoke.scare.events.CheerEvent(), 0.5f, 1, 0),
    EyeEvent(new net.valnotra.badjoke.scare.events.EyeWindowEvent(), 0.2f, 0, 5),
    StructureEvent(new net.valnotra.badjoke.scare.events.StructureEvent(), 0.2f, 0, 2),
    BSODEvent(new net.valnotra.badjoke.scare.events.BSODEvent(), 0.25f, -1, 2),
    KukoldSpawn(new net.valnotra.badjoke.scare.events.KukoldSpawnerEvent(), 0.25f, 0, 2),
    TorchOffEvent(new net.valnotra.badjoke.scare.events.TorchOffEvent(), 0.025f, -1, 4),
    GlitchCallEvent(new net.valnotra.badjoke.scare.events.GlitchCallEvent(), 0.05f, -1, 5),
    BedMoment(new net.valnotra.badjoke.scare.events.BedMomentEvent(), 0f, 0, 0),
    MobFaceEvent(new net.valnotra.badjoke.scare.events.MobFaceEvent(), 0.4f, 0, 0),
    GuideEvent(new net.valnotra.badjoke.scare.events.GuideEvent(), 0f, 0, 0),
    /**
     * Uses the no-argument constructor, so event is null and the chance 0; run is overridden as a
     * no-op and the phrase overload is covered by its null check.
     */
    EmptyEvent {
        @Override
        public void run(ServerPlayer player) {};
    };

    /**
     * Per-constant state; enum constants are single instances, so these values are shared by the
     * whole running game.
     */
    private Event event;
    private float chance;
    private float defaultChance;
    private int type = 0;
    private int minDay = 0;

    Events(){}

    Events(Event event, float chance) {
        this.event = event;
        this.chance = chance;

        this.defaultChance = chance;
    }

    Events(Event event, float chance, int type) {
        this.event = event;
        this.chance = chance;

        this.defaultChance = chance;
        this.type = type;
    }

    Events(Event event, float chance, int type, int minDay) {
        this.event = event;
        this.chance = chance;

        this.defaultChance = chance;
        this.type = type;

        // Negative minimum days are clamped to 0.
        this.minDay = Math.max(0, minDay);
    }

    public float getChance() {
        return this.chance;
    }

    public int getType(){
        return type;
    }

    public int getMinDay() { return minDay; }

    public void run(ServerPlayer player) {
        if (event != null) {
            event.fire(player);
        }
    }

    public void run(ServerPlayer player, PhonePhrases phrases) {
        if (event != null) {
            event.fire(player, phrases);
        }
    }

    /**
     * Type 0 matches every reputation; a negative type matches BAD and NORMAL, a positive one GOOD
     * and NORMAL.
     */
    public boolean matchesReputation(BadJokeModVariables.PlayerVariables.Reputation rep) {
        return switch (rep) {
            case BAD -> this.type <= 0;
            case NORMAL -> true;
            case GOOD -> this.type >= 0;
        };
    }

    /**
     * Adds delta to the player's reputation score and syncs it; event weights are not touched.
     */
    public static void addReputation(ServerPlayer player, float delta){
        var vars = player.getData(BadJokeModVariables.PLAYER_VARIABLES);
        vars.reputation += delta;
        vars.syncPlayerVariables(player);
    }

    public void resetChance() {
        this.chance = this.defaultChance;
    }

    public void increaseChance(float delta) {
        // Constants with a zero default weight stay at zero, keeping them out of random draws.
        if (this.defaultChance <= 0f) return;
        // Capped at 1; a default of 0.1 reaches the cap after 36 other events fire.
        this.chance = Math.min(1f, this.chance + delta);
    }

}
