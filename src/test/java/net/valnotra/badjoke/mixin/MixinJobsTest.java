/*
 * Runs each mixin-driven job from its real trigger in the host, such as a command, key press,
 * click, screen or tick, then reads the results from game state and the Trace logs. The toggle
 * events are checked both while on and after DURATION ticks, when they must have switched
 * themselves off. switchTogglesOff turns the same toggles off directly for the fixture's reset.
 * Each test starts at day time 1000.
 */
package net.valnotra.badjoke.mixin;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.progress.StoringChunkProgressListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.valnotra.badjoke.client.SmileSeedGate;
import net.valnotra.badjoke.init.ModItems;
import net.valnotra.badjoke.scare.MixinTriggerAccess;
import net.valnotra.badjoke.scare.events.MobFaceEvent;
import net.valnotra.badjoke.scare.events.PlayerEvent;
import net.valnotra.badjoke.scare.realise.SleepRealisingTest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Trace;
import standin.World;
import standin.mixin.MixinAgent;

// The jobs that pass through the mod's mixins, run from their start in the host.
public class MixinJobsTest {
    private static final int DURATION = 600;   // the toggle events switch off after 600 ticks

    @BeforeEach
    void freshScene() throws Exception {
        reset();
        // Day time 1000 is early day, so a bed refuses a rested player, which
        // tiredPlayerSleepsAtOnce relies on.
        player().serverLevel().setDayTime(1000);
    }

    // for HostFixture.reset(): what the toggle events leave on when their pending "off" work is dropped
    public static void switchTogglesOff() throws ReflectiveOperationException {
        ((MixinTriggerAccess) Minecraft.getInstance().gui).joke$action(false);
        ((MixinTriggerAccess) Minecraft.getInstance().getItemRenderer()).joke$action(false);
        ((MixinTriggerAccess) Minecraft.getInstance().levelRenderer).joke$action(false);
        MobFaceEvent.IS_VISIBLE = false;
        PlayerEvent.isActive = false;
        // ACTIVE is private, so it is reached by reflection and emptied in place.
        Field active = PlayerEvent.class.getDeclaredField("ACTIVE");
        active.setAccessible(true);
        ((Set<?>) active.get(null)).clear();
    }

    @Test
    void everyMixinApplies() throws Exception {
        // Each name leaves out the net.minecraft. prefix, which the loop adds back.
        String[] targets = {"world.entity.animal.Animal", "server.level.ChunkMap", "world.entity.Mob",
                "world.level.storage.PrimaryLevelData", "server.level.ServerPlayer", "client.player.AbstractClientPlayer",
                "client.gui.screens.inventory.AbstractContainerScreen", "client.gui.Gui", "client.renderer.entity.ItemRenderer", "client.renderer.LevelRenderer",
                "client.gui.screens.LevelLoadingScreen", "client.player.LocalPlayer", "client.gui.screens.PauseScreen",
                "client.gui.screens.ReceivingLevelScreen", "client.gui.screens.TitleScreen"};
        for (String t : targets) {
            // Loading the class first makes the agent see it, since a class is only transformed
            // when it is loaded; after that it must be listed as transformed.
            Class.forName("net.minecraft." + t);
            assertTrue(MixinAgent.TRANSFORMED.contains("net.minecraft." + t), t);
        }
        // The failure list covers every mixin, not only the listed targets, and must be empty.
        assertEquals(List.of(), MixinAgent.FAILURES);
        // These checks show the mixins' interfaces were actually added to the target classes.
        assertTrue(ChunkMapAccessor.class.isAssignableFrom(ChunkMap.class));
        assertTrue(PrimaryLevelDataMut.class.isAssignableFrom(PrimaryLevelData.class));
        assertTrue(MixinTriggerAccess.class.isAssignableFrom(Gui.class));
        assertTrue(MixinTriggerAccess.class.isAssignableFrom(ItemRenderer.class));
    }

    // Only the loaded chunks (two chunks around the player)
    @Test
    void torchOffExtinguishesTorchesOfLoadedChunks() {
        run("/setblock 2 64 2 torch");
        // The torch at x 60 lies outside the loaded chunks, so it must remain a plain torch.
        run("/setblock 60 64 2 torch");
        run("/setblock 3 64 2 wall_torch[facing=east]");
        run("/setblock 3 64 3 wall_torch[facing=south]");
        String out = run("/joke event TorchOffEvent");
        assertTrue(out.contains("minecraft:block.fire.extinguish"), out);
        // Standing torches become ex_torch, and wall torches become ex_torch_wall with their
        // facing kept.
        assertTrue(out.contains("event: block joke:ex_torch @2,64,2\n"), out);
        assertTrue(out.contains("event: block joke:ex_torch_wall[facing=east] @3,64,2\n"), out);
        assertTrue(out.contains("event: block joke:ex_torch_wall[facing=south] @3,64,3\n"), out);
        assertTrue(player().level().getBlockState(new BlockPos(60, 64, 2)).is(Blocks.TORCH));
    }

    @Test
    void mobFaceTurnsAdultAnimalsOnThePlayer() {
        run("/summon cow 3 64 3");
        run("/summon cow 4 64 3");
        List<Animal> cows = entities(Animal.class);
        // A negative age makes the second cow a baby, and a baby must not target the player.
        cows.get(1).setAge(-24000);
        run("/joke event MobFaceEvent");
        Host.tick(2);
        assertSame(player(), cows.get(0).getTarget());
        assertNull(cows.get(1).getTarget());
        // A navigation that is not done shows the cow is actually moving toward the player, not
        // only holding a target.
        assertFalse(cows.get(0).getNavigation().isDone());
        Host.tick(DURATION);
        // After DURATION ticks the event has switched itself off.
        assertFalse(MobFaceEvent.IS_VISIBLE);
    }

    // By day a bed refuses, unless the player is tired
    @Test
    void tiredPlayerSleepsAtOnce() {
        run("/setblock 1 64 0 red_bed");
        // At day time 1000 the plain bed refuses with NOT_POSSIBLE_NOW.
        assertTrue(run("use 1 64 0").contains("bed: NOT_POSSIBLE_NOW"));
        assertFalse(player().isSleeping());
        vars().sleep_stamina = 100;
        run("use 1 64 0");
        assertTrue(player().isSleeping());
        // The server player and the client player must both be asleep.
        assertTrue(Minecraft.getInstance().player.isSleeping());
        player().stopSleepInBed(true, true);
    }

    // A hostile mob that spawns under the blood moon (SleepScale tags it) is gone once a sleep ends it; others stay
    @Test
    void bloodMoonMobsVanishWhenItEnds() {
        run("/summon zombie 3 64 3");
        vars().sleep_stamina = 99;
        // 99 plus the rise after 360 ticks reaches 100, which sets blood_moon to 1 before the
        // second zombie is summoned.
        run("tick 360");
        assertEquals(1, worldVars().blood_moon);
        run("/summon zombie 4 64 3");
        List<Zombie> zombies = entities(Zombie.class);
        // Only the zombie summoned while blood_moon is 1 carries the blood_moon_spawn tag.
        assertFalse(zombies.get(0).getPersistentData().getBoolean("blood_moon_spawn"));
        assertTrue(zombies.get(1).getPersistentData().getBoolean("blood_moon_spawn"));
        run("tick 1");
        // One tick does not remove the tagged zombie; only the end of the blood moon does.
        assertFalse(zombies.get(1).isRemoved());
        SleepRealisingTest.sleepUntilMorning();
        assertEquals(0, worldVars().blood_moon);
        assertTrue(zombies.get(1).isRemoved());
        assertFalse(zombies.get(0).isRemoved());
    }

    @Test
    void itemRendererScalesItemsAtRandomWhileOn() {
        run("/give stone");
        // Without the event, the held stone is drawn at 16 on every axis, so the absence of that
        // scale afterwards shows the random scaling.
        assertTrue(run("tick 1").contains("item scale 16.0,16.0,16.0"));
        run("/joke event ItemRenderer");
        assertFalse(run("tick 1").contains("item scale 16.0,16.0,16.0"));
        Host.tick(DURATION);
        assertTrue(run("tick 1").contains("item scale 16.0,16.0,16.0"));
    }

    // Standing still, the hunger bar shows no speed; the food itself is kept
    @Test
    void speedometerShowsSpeedInTheHungerBar() {
        assertTrue(run("tick 1").contains("minecraft:hud/food_full (x10)"));
        run("/joke event Speedometer");
        // Standing still reads as zero speed, so all ten icons are empty even though the food is
        // full.
        assertTrue(run("tick 1").contains("minecraft:hud/food_empty (x10)"));
        Minecraft.getInstance().player.setDeltaMovement(0.4, 0, 0);   // 8 blocks a second, the bar's top
        assertTrue(run("tick 1").contains("minecraft:hud/food_full (x10)"));
        // The food level stays at 20, because the bar only displays speed and the food data is not
        // changed.
        assertEquals(20, Minecraft.getInstance().player.getFoodData().getFoodLevel());
        Minecraft.getInstance().player.setDeltaMovement(0, 0, 0);
    }

    @Test
    void playerEventGivesEveryoneTheJokersSkin() {
        String steve = Minecraft.getInstance().player.getSkin().texture().toString();
        run("/joke event PlayerEvent");
        // While the event is on, the client player's own skin is the joker texture.
        assertEquals("joke:textures/entity/original_joker.png", Minecraft.getInstance().player.getSkin().texture().toString());
        Host.tick(DURATION);
        assertEquals(steve, Minecraft.getInstance().player.getSkin().texture().toString());
    }

    @Test
    void aSkinLeftOnByQuittingIsGoneInTheNextWorld() {
        String steve = Minecraft.getInstance().player.getSkin().texture().toString();
        run("/joke event PlayerEvent");
        run("key ESCAPE");
        run("click 213 195"); // Save and Quit to Title: the payload that would switch it back never arrives
        run("login");
        // In the new world the skin is the default again, even though no switch-back payload
        // arrived.
        assertEquals(steve, Minecraft.getInstance().player.getSkin().texture().toString());
        Host.tick(DURATION);
        run("/joke event PlayerEvent");
        // After the wait, a fresh PlayerEvent gives the joker skin again, just as on a first run.
        assertEquals("joke:textures/entity/original_joker.png", Minecraft.getInstance().player.getSkin().texture().toString());
    }

    // The chest with eyes, opened by a right click, shakes; 20 ticks of looking into it disconnect
    @Test
    void chestWithEyesShakesThenDisconnects() {
        // The regex keeps only the x,y,z of the spawned chest from the event output, and the
        // commas then become spaces for the use command.
        String chest = run("/joke event ChestSpawn").replaceAll("(?s).*event: block minecraft:chest @(\\S+).*", "$1");
        run("use " + chest.replace(',', ' '));
        ContainerScreen screen = assertInstanceOf(ContainerScreen.class, Minecraft.getInstance().screen);
        List<Integer> corners = new ArrayList<>();
        // The listener records each drawn frame's corner as left*100+top, so left 88 and top 30
        // give 8830. Any shift in either value then shows up as a different number.
        NeoForge.EVENT_BUS.addListener(ContainerScreenEvent.Render.Foreground.class, e -> corners.add(e.getContainerScreen().getGuiLeft() * 100 + e.getContainerScreen().getGuiTop()));
        int rest = screen.getGuiLeft() * 100 + screen.getGuiTop();
        // 19 ticks stay one short of the disconnect, which comes at the 20th.
        assertFalse(run("tick 19").contains("disconnect"));
        assertTrue(corners.stream().anyMatch(v -> v != rest), corners::toString);
        // The stored corner ends back at rest, so the shake only moves where frames are drawn.
        assertEquals(rest, screen.getGuiLeft() * 100 + screen.getGuiTop());
        assertTrue(run("tick 1").contains("event: disconnect"));
    }

    // Its own background, eyes and hand; the buttons moved left
    @Test
    void titleScreenGetsItsMakeover() {
        Minecraft.getInstance().setScreen(new TitleScreen());
        String out = run("tick 1");
        assertTrue(out.contains("blit joke:textures/screens/menu.png"), out);
        assertTrue(out.contains("blit joke:textures/screens/menu_hand.png"), out);
        AbstractWidget single = (AbstractWidget) Minecraft.getInstance().screen.renderables.get(0);
        // The button sits 350/2 = 175 pixels left of the vanilla spot, width / 2 - 100; for a
        // width of 400 that is 200 - 100 - 175 = -75.
        assertEquals(Minecraft.getInstance().screen.width / 2 - 100 - 350 / 2, single.getX());   // GUI scale 2
    }

    @Test
    void menuMusicPlaysWhileTheTitleScreenIsOpen() {
        Trace.clear();
        Minecraft.getInstance().setScreen(new TitleScreen());
        // Either of the two menu tracks may be picked, so both are accepted.
        assertTrue(Trace.sounds.contains("joke:menu (client)") || Trace.sounds.contains("joke:menu2 (client)"), Trace.sounds::toString);
        Minecraft.getInstance().setScreen(null);
        assertTrue(Trace.events.stream().anyMatch(e -> e.startsWith("sound stopped: joke:menu")), Trace.events::toString);
    }

    // A world made with the seed "smile" shows a smiley on the loading screen; others don't
    @Test
    void loadingScreenSmilesForTheSmileSeed() {
        CompoundTag world = new CompoundTag();
        // The new server is built from a tag holding only the seed, SmileSeedGate.SEED.
        world.putLong("seed", SmileSeedGate.SEED);
        try {
            assertTrue(loadingScreenDraws(new IntegratedServer(world)).contains("fill "));
            // The host's normal world must draw no fill on the loading screen.
            assertFalse(loadingScreenDraws(World.server).contains("fill "));
        } finally {
            // Puts the host's own server back even if a check fails, since the helper replaces it.
            Minecraft.getInstance().setSingleplayerServer(World.server);
        }
    }

    /**
     * Sets the server, opens a loading screen, clears the drawn log and renders one frame
     * directly, so the returned text holds only that frame's draw calls.
     */
    private static String loadingScreenDraws(IntegratedServer server) {
        Minecraft mc = Minecraft.getInstance();
        mc.setSingleplayerServer(server);
        mc.setScreen(new LevelLoadingScreen(new StoringChunkProgressListener()));
        Trace.drawn.clear();
        mc.screen.render(new GuiGraphics(mc), 0, 0, 1);
        return String.join("\n", Trace.drawn);
    }

    // Once begin is set, the quit button runs from the cursor, and a click where it was misses it
    @Test
    void quitButtonFleesOnceBegun() {
        AbstractWidget quit = pauseQuitButton();
        // The click point is 4 pixels above the button's top edge at its centre, so before begin
        // is set it lands outside the button and must not move it.
        int x = quit.getX() + quit.getWidth() / 2, y = quit.getY() - 4;
        run("click " + x + " " + y);
        assertEquals(y + 4, quit.getY());
        run("key ESCAPE");

        // begin is set on the world data and synced, so the client sees it before the pause screen
        // opens again.
        worldVars().begin = true;
        worldVars().syncData(player().level());
        quit = pauseQuitButton();
        run("click " + x + " " + y);
        // Being more than 10 pixels from the click on either axis counts as having fled.
        assertTrue(Math.abs(quit.getY() - y) > 10 || Math.abs(quit.getX() + quit.getWidth() / 2 - x) > 10);
        // y + 8 lies 4 pixels inside where the button's top was, but because the button has moved
        // away, the pause screen stays open.
        run("click " + x + " " + (y + 8));
        assertInstanceOf(PauseScreen.class, Minecraft.getInstance().screen);
        worldVars().begin = false;
        worldVars().syncData(player().level());
    }

    private static AbstractWidget pauseQuitButton() {
        run("key ESCAPE");
        // Index 1 of the pause screen's renderables is taken to be the quit button.
        return (AbstractWidget) assertInstanceOf(PauseScreen.class, Minecraft.getInstance().screen).renderables.get(1);
    }

    @Test
    void phoneCannotBeDroppedFromEitherHand() {
        run("/give joke:phone");
        String out = run("key Q");
        // Q is refused for the phone in the main hand with a message, and the phone stays there.
        assertTrue(out.contains("You can't drop the phone"), out);
        assertTrue(player().getMainHandItem().is(ModItems.PHONE.get()));
        player().getInventory().clearContent();
        // The phone goes into the off hand, so the stone given next takes the main hand.
        player().setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.PHONE.get()));
        run("/give stone");
        run("key Q"); // the stone in the main hand goes, the phone in the other stays
        assertTrue(player().getMainHandItem().isEmpty());
        assertTrue(player().getOffhandItem().is(ModItems.PHONE.get()));
    }

    private static <T> List<T> entities(Class<T> type) {
        List<T> list = new ArrayList<>();
        // Collects every server entity of the type in the order getAllEntities yields them, and
        // the tests index into that order.
        for (Entity e : player().serverLevel().getAllEntities()) if (type.isInstance(e)) list.add(type.cast(e));
        return list;
    }
}
