/*
 * Places an oak sign through the fixture's commands, uses it while blank, then writes CLICK ME on
 * its first front line and uses it again, cutting the opened link out of the printed trace.
 */
package net.valnotra.badjoke.scare.realise;

import static net.valnotra.badjoke.HostFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Right-clicking the CLICK ME sign opens one of the links on the client; another sign opens nothing
class SignRealisingTest {
    @BeforeEach
    void freshScene() throws Exception {
        reset();
    }

    @Test
    void clickMeSignOpensALink() {
        run("/setblock 2 64 0 minecraft:oak_sign");
        assertFalse(run("use 2 64 0").contains("open link"));
        SignBlockEntity sign = (SignBlockEntity) player().level().getBlockEntity(new BlockPos(2, 64, 0));
        sign.setText(sign.getFrontText().setMessage(0, Component.literal("CLICK ME")), true);
        String out = run("use 2 64 0");
        // 17 is the length of "event: open link ", so the link is the rest of that trace line up
        // to its newline.
        String link = out.substring(out.indexOf("event: open link ") + 17, out.indexOf('\n', out.indexOf("event: open link ")));
        assertTrue(SignRealising.urls.contains(link), out);
        // split gives one piece more than there are matches, so 1 here means exactly one link was
        // opened.
        assertEquals(1, out.split("open link").length - 1, out);
    }
}
