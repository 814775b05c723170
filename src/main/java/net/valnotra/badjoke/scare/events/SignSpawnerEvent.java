package net.valnotra.badjoke.scare.events;

import net.valnotra.badjoke.scare.Event;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class SignSpawnerEvent implements Event {
    // A sign reading "CLICK ME" near the player (SignRealising opens a link when it is clicked)
    @Override
    public void fire(ServerPlayer player) {
        // The sign is placed on the server, and the client only sees it because of flag 3 below.
        ServerLevel level = player.serverLevel();
        BlockPos pos = JokeSpawnerEvent.groundNear(player, 2.0, 4.0);
        // Flag 3 updates neighbours and sends the change to clients, so the sign appears at once.
        level.setBlock(pos, Blocks.OAK_SIGN.defaultBlockState(), 3);

        // The pattern check skips the text if no sign block entity stands at the position after
        // placement.
        if (level.getBlockEntity(pos) instanceof SignBlockEntity sign) {
            Component text = Component.literal("CLICK ME");
            // both sides, so it reads the same from wherever the player looks
            sign.setText(sign.getFrontText().setMessage(0, text), true);
            sign.setText(sign.getBackText().setMessage(0, text), false);
        }
    }
}
