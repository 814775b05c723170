/*
 * Right-click handler for signs. When the first line of a sign's front text reads exactly "CLICK
 * ME", the client picks one link at random from a fixed list and opens it with the platform's
 * default URI handler. The event runs on both sides, but only the client side acts. The event is
 * not cancelled, so normal sign interaction still happens.
 */
package net.valnotra.badjoke.scare.realise;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber
public class SignRealising {

    /**
     * Links to choose from. The random index spans the whole list, so adding or removing entries
     * needs no other change.
     */
    static List<String> urls = List.of(
                    "https://youtu.be/SwWiT31DUfs?si=XEmySAIHuS5BR0C8",
                    "https://youtu.be/ns1SGo3WCF4?si=56zv0249BoUVHi2L",
                    "https://www.youtube.com/live/tmrXakd_r6I?si=3LUZkxE6zIeGD3Cs",
                    "https://youtu.be/WIRK_pGdIdA?si=JVcWtJmnwgHXawzy",
                    "https://youtu.be/v8frnFqvbOc?si=dWZrHtzzeRJsNe_D",
                    "https://youtu.be/mXTYvRf3qew?si=32r4-2hTEdUgh0lv",
                    "https://youtu.be/DGzkB76OD3Y?si=WeK9oSS_mw5fPAUr",
                    "https://youtu.be/StjW_iuFln4?si=sSbpdAVlMl6Lakxi",
                    "https://youtu.be/qtAxK50boUw?si=iWXWQE8CXBNs-K-i",
                    "https://youtu.be/ZgWPbnwsIeE?si=A6Ml6CbmKLlx6Yu9",
                    "https://youtu.be/1KheR9w80AA?si=Ne_iZ6sD23LplX5Q",
                    "https://youtu.be/MHlJs42ZeAE?si=j5phtfQoI0gwvKFB",
                    "https://youtu.be/s94AMrxi9B4?si=hxsC07Lf2cWL7-ck"
    );

    @SubscribeEvent
    public static void onSignInteract(PlayerInteractEvent.RightClickBlock event) {
        BlockPos pos = event.getPos();
        Level level = event.getLevel();

        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof SignBlockEntity sign) {
            SignText text = sign.getFrontText();
            // Reads the filtered or the raw message depending on the player's text-filtering
            // setting, so a filtered line may fail to match.
            Component line0 = text.getMessage(0, event.getEntity().isTextFilteringEnabled());
            if(line0.getString().equals("CLICK ME"))
            if (level.isClientSide) {
                RandomSource randomSource = level.random;
                // nextInt(0, size) returns 0 up to size-1, so with 13 entries the index runs from
                // 0 to 12.
                String url = urls.get(randomSource.nextInt(0, urls.size()));
                Util.getPlatform().openUri(url);
            }
        }
    }

}
