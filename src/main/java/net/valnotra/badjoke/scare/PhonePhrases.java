/*
 * Holds every line the phone can say, each with its translated text, whether it belongs to the
 * random pool, and a speaker value. CallEvent stores one of these in the player variables while a
 * call is active, and Empty marks "no call". matchesReputation turns the speaker sign into a
 * filter against the player's reputation, so callers can narrow a phrase list to lines fitting the
 * player's standing. The constructor only copies its three arguments, and the getters expose them
 * unchanged.
 */
package net.valnotra.badjoke.scare;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.network.chat.Component;

/**
 * Each constant is built once when the enum class loads, so the Component held in phrase is
 * created then and is shared by every caller that reads it.
 */
public enum PhonePhrases {

    /**
     * rand1 through rand35 are the only constants built with isRandom true, so they are the only
     * ones isRandom() reports. Their speaker values are 1, 0 or -1.
     */
    rand1(Component.translatable("phrase.g_rand1"), true, 1),
    rand2(Component.translatable("phrase.b_rand2"), true, -1),
    rand3(Component.translatable("phrase.n_rand3"), true, 0),
    rand4(Component.translatable("phrase.n_rand4"), true, 0),
    rand5(Component.translatable("phrase.n_rand5"), true, 0),
    /**
     * rand6 uses the same translation key as the behind constant, so both show the same text.
     * CallEvent still treats them differently because it switches on the constant, not on the
     * text.
     */
    rand6(Component.translatable("phrase.behind"), true, 0),
    rand7(Component.translatable("phrase.g_rand6"), true, 1),
    rand8(Component.translatable("phrase.n_rand7"), true, 0),
    rand9(Component.translatable("phrase.g_rand8"), true, 1),
    rand10(Component.translatable("phrase.g_rand9"), true, 1),
    rand11(Component.translatable("phrase.n_rand10"), true, 0),
    rand12(Component.translatable("phrase.g_rand11"), true, 1),
    rand13(Component.translatable("phrase.n_rand12"), true, 0),
    rand14(Component.translatable("phrase.g_rand13"), true, 1),
    rand15(Component.translatable("phrase.g_rand14"), true, 1),
    rand16(Component.translatable("phrase.n_rand15"), true, 0),
    rand17(Component.translatable("phrase.g_rand16"), true, 1),
    rand18(Component.translatable("phrase.n_rand17"), true, 0),
    rand19(Component.translatable("phrase.g_rand18"), true, 1),
    rand20(Component.translatable("phrase.n_rand19"), true, 0),
    rand21(Component.translatable("phrase.n_rand20"), true, 0),
    rand22(Component.translatable("phrase.g_rand21"), true, 1),
    rand23(Component.translatable("phrase.b_rand22"), true, -1),
    rand24(Component.translatable("phrase.b_rand23"), true, -1),
    rand25(Component.translatable("phrase.b_rand24"), true, -1),
    rand26(Component.translatable("phrase.b_rand25"), true, -1),
    rand27(Component.translatable("phrase.n_rand26"), true, 0),
    rand28(Component.translatable("phrase.g_rand27"), true, 1),
    rand29(Component.translatable("phrase.b_rand28"), true, -1),
    rand30(Component.translatable("phrase.b_rand29"), true, -1),
    rand31(Component.translatable("phrase.g_rand30"), true, 1),
    rand32(Component.translatable("phrase.b_rand31"), true, -1),
    rand33(Component.translatable("phrase.n_rand32"), true, 0),
    rand34(Component.translatable("phrase.b_rand33"), true, -1),
    rand35(Component.translatable("phrase.g_rand34"), true, 1),

    /**
     * The constants from here down are built with isRandom false. They can be chosen only by name,
     * never through the random flag.
     */
    fck_you(Component.translatable("phrase.fck_you"), false, -1),
    kill_yourself(Component.translatable("phrase.kill_yourself"), false, -1),
    bad_word(Component.translatable("phrase.bad_word"), false, -1),
    joke(Component.translatable("phrase.joke"), false, 1),
    abyss(Component.translatable("phrase.abyss"), false, 1),
    minecraft(Component.translatable("phrase.minecraft"), false, -1),
    hide(Component.translatable("phrase.hide"), false, 1),
    ms_0101110(Component.translatable("phrase.ms_0101110"), false, 0),
    who_are_you(Component.translatable("phrase.who_are_you"), false, 1),
    how_can_i_help_you(Component.translatable("phrase.how_can_i_help_you"), false, 0),
    help_me(Component.translatable("phrase.help_me"), false, 0),
    smile(Component.translatable("phrase.smile"), false, 1),
    kill_joke(Component.translatable("phrase.kill_joke"), false, 0),
    voice(Component.translatable("phrase.voice"), false, 0),
    night(Component.translatable("phrase.night"), false, 1),
    friend(Component.translatable("phrase.friend"), false, -1),
    fun(Component.translatable("phrase.fun"),false, 1),
    hi(Component.translatable("phrase.hi"), false, 1),
    phone(Component.translatable("phrase.phone"), false, 1),
    monster(Component.translatable("phrase.monster"), false, 0),
    where_are_you(Component.translatable("phrase.where_are_you"),false, 0),
    r_32321(Component.translatable("phrase.r_32321"),false, -1),
    village(Component.translatable("phrase.village1"),false,0),
    kill_villager1(Component.translatable("phrase.kill_villager1"),false,1),
    kill_villager2(Component.translatable("phrase.kill_villager2"),false,1),
    kill_villager3(Component.translatable("phrase.kill_villager3"),false,1),
    creeper(Component.translatable("phrase.creeper"),false,0),
    meat(Component.translatable("phrase.meat"),false,-1),
    long_joke(Component.translatable("phrase.long_joke"),false,-1),
    end_city(Component.translatable("phrase.end_city"),false,0),
    deep_dark(Component.translatable("phrase.deep_dark"),false,0),
    abyss_player(Component.translatable("phrase.abyss_player"),false,0),
    bedrock(Component.translatable("phrase.bedrock"),false,0),
    under_zero(Component.translatable("phrase.under_zero"),false,0),
    nether(Component.translatable("phrase.nether"),false,0),
    end(Component.translatable("phrase.end"),false,0),
    minimize(Component.translatable("phrase.minimize"),false,0),
    prapor(Component.translatable("phrase.prapor"),false,0),
    pooker(Component.translatable("phrase.pooker"),false,0),
    brolem(Component.translatable("phrase.brolem"),false,0),
    fibi(Component.translatable("phrase.fibi"),false,0),
    sonya(Component.translatable("phrase.sonya"),false,0),
    bedrock_1(Component.translatable("phrase.bedrock_1"),false,0),
    sleep(Component.translatable("phrase.sleep"),false,1),
    hardcore(Component.translatable("phrase.hardcore"),false,1),
    behind(Component.translatable("phrase.behind"),false,0),
    sos(Component.translatable("phrase.sos"),false,-1),
    diamonds(Component.translatable("phrase.diamonds"),false,1),
    cilva(Component.translatable("phrase.cilva"),false,-1),
    cilva_kill(Component.translatable("phrase.cilva_kill"),false,-1),
    cilva_who(Component.translatable("phrase.cilva_who"),false,-1),
    podyob(Component.translatable("phrase.podyob"),false,-1),
    whosyaname(Component.translatable("phrase.name"),false,0),
    whatyadoin(Component.translatable("phrase.doing"),false,0),
    glitch(Component.translatable("phrase.glitch"),false,0),
    tomik(Component.translatable("phrase.tomik"),false,1),
    /**
     * first_call is the only constant with speaker -2. Since matchesReputation tests signs rather
     * than exact values, it still counts as a BAD-side line.
     */
    first_call(Component.translatable("phrase.first"),false,-2),
    /**
     * Empty carries Component.empty() and speaker 0, so under reputation filtering it matches only
     * NORMAL. CallEvent compares against it by identity to tell whether a call is pending.
     */
    Empty(Component.empty(), false, 0);

    private final Component phrase;
    private final boolean random;
    /**
     * Only the sign of speaker is read here: negative, zero or positive. Values beyond -1 and 1,
     * such as -2, behave like their sign.
     */
    private final int speaker;

    PhonePhrases(Component text, boolean isRandom, int speaker) {
        this.phrase = text;
        this.random = isRandom;
        this.speaker = speaker;
    }

    public Component getPhrase() {
        return phrase;
    }

    public boolean isRandom() {
        return random;
    }

    public int getSpeaker() {
        return speaker;
    }

    /**
     * BAD accepts only negative speakers, GOOD only positive ones, and NORMAL accepts all. A
     * speaker-0 phrase such as rand3 therefore matches NORMAL only, while rand2 (-1) matches BAD
     * and NORMAL. The switch expression has no default, so it must cover every Reputation
     * constant, and adding one fails to compile until a case is added here.
     */
    public boolean matchesReputation(BadJokeModVariables.PlayerVariables.Reputation rep) {
        return switch (rep) {
            case BAD -> this.speaker < 0;
            case NORMAL -> true;
            case GOOD -> this.speaker > 0;
        };
    }
}
