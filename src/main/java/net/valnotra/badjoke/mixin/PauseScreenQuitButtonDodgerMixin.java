/*
 * Once the shared begin flag is set, makes the pause screen's leave-world button dodge the cursor.
 * After each init, the screen's renderables are read by reflection, and the first button whose
 * label looks like return-to-menu or disconnect is remembered. Each render then pushes that button
 * away from the mouse and off the screen edges, and teleports it when it is cornered. The button
 * reference, a scan flag and the last teleport time are the state kept between frames.
 */
package net.valnotra.badjoke.mixin;

import java.util.List;

import net.valnotra.badjoke.network.BadJokeModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.util.Mth;
import net.neoforged.fml.util.ObfuscationReflectionHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Once the event has begun, the quit button of the pause screen runs away from the cursor

@Mixin(PauseScreen.class)
public abstract class PauseScreenQuitButtonDodgerMixin extends Screen {

    /**
     * The button being moved. It stays null when no button matched, and the render logic then does
     * nothing.
     */
    @Unique
    private Button badjoke$targetButton;

    /**
     * Set after the first scan. Together with the renderables check in init, it decides whether a
     * new scan is needed.
     */
    @Unique
    private boolean badjoke$scannedOnce;

    protected PauseScreenQuitButtonDodgerMixin(Component title) {
        super(title);
    }

    /**
     * Wall-clock time of the last corner teleport, used for the 450 ms cooldown. The starting
     * value of 0 lets the first teleport happen at once.
     */
    @Unique
    private long badjoke$lastTeleportMs = 0L;

    @Unique
    private List<Object> badjoke$getRenderables() {
        // renderables is a private field of Screen, so it is read by reflection using its name.
        return ObfuscationReflectionHelper.getPrivateValue(
                Screen.class,
                this,
                "renderables"
        );
    }

    @Inject(method = "init", at = @At("TAIL"))
    private void badjoke$grabQuitButton(CallbackInfo ci) {
        // The scan is skipped only while the remembered button is still in the current widget
        // list. After a rebuild it isn't, so a fresh scan finds the new button, and a null target
        // always causes a rescan.
        if (this.badjoke$scannedOnce && badjoke$getRenderables().contains(this.badjoke$targetButton)) return; // a resize rebuilds the widgets
        this.badjoke$scannedOnce = true;

        List<Object> renderables = badjoke$getRenderables();
        if (renderables == null) return;

        for (Object r : renderables) {
            if (!(r instanceof Button btn)) {
                if (r instanceof AbstractWidget w && w instanceof Button btn2) {
                    badjoke$isQuitLike(btn2);
                }
                continue;
            }

            // The first matching button wins, in the order the renderables were added.
            if (badjoke$isQuitLike(btn)) {
                this.badjoke$targetButton = btn;
                break;
            }
        }
    }

    @Inject(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIF)V", at = @At("HEAD"))
    private void badjoke$runAway(GuiGraphics gg, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null) return;

        BadJokeModVariables.MapVariables vars;
        vars = BadJokeModVariables.MapVariables.get(mc.level);
        if (vars == null) return;
        // vars.begin gates the whole effect; while it is false, the button stays where init placed
        // it.
        if (!vars.begin) return;

        if (this.badjoke$targetButton == null) return;


        // All values are in GUI-scaled pixels. radius is the cursor distance that starts the
        // flight (plus half the button's longer side), push is the smallest flee move and maxStep
        // is the largest move in one frame.
        final int radius        = 38;
        final int push          = 18;
        final int maxStep       = 28;

        // Within wallZone of an edge, the button gets an extra wallPush inward each frame.
        // safeMargin is the closest it may come to any edge.
        final int wallZone      = 36;
        final int wallPush      = 16;
        final int safeMargin    = 8;


        // A corner teleport needs the cursor within cornerTrapDist of the button centre and more
        // than 450 ms since the last teleport.
        final int  cornerTrapDist    = 40;
        final long tpCooldownMs      = 450L;

        int bx = this.badjoke$targetButton.getX();
        int by = this.badjoke$targetButton.getY();
        int bw = this.badjoke$targetButton.getWidth();
        int bh = this.badjoke$targetButton.getHeight();

        // Distances are measured from the button's centre, not from its top-left corner.
        float cx = bx + bw / 2f;
        float cy = by + bh / 2f;

        float dx = cx - mouseX;
        float dy = cy - mouseY;
        float dist = Mth.sqrt(dx * dx + dy * dy);

        float moveX = 0f;
        float moveY = 0f;

        // Take a button 204 wide and 20 high: the threshold is 38+102 = 140. A cursor 60 pixels
        // from the centre then gives force clamp(38-60+18, 18, 28) = 18, the minimum, while one 5
        // pixels away gives clamp(51, 18, 28) = 28.
        if (dist < radius + Math.max(bw, bh) / 2f) {
            // With the cursor exactly on the centre there is no direction, so the button is pushed
            // straight to the right.
            float nx = dist > 0.001f ? dx / dist : 1f;
            float ny = dist > 0.001f ? dy / dist : 0f;

            float force = Mth.clamp(radius - dist + push, push, maxStep);
            moveX += nx * force;
            moveY += ny * force;
        }

        // maxX and maxY are the largest top-left coordinates that still leave safeMargin free on
        // the right and bottom.
        int maxX = this.width  - bw - safeMargin;
        int maxY = this.height - bh - safeMargin;


        // Wall pushes are added to the flee move before clamping, so near an edge they can partly
        // cancel it. For example, a flee of -18 at the left wall plus 16 leaves -2.
        if (bx <= wallZone)        moveX += wallPush;
        if (bx >= maxX - wallZone) moveX -= wallPush;
        if (by <= wallZone)        moveY += wallPush;
        if (by >= maxY - wallZone) moveY -= wallPush;

        // The sum is clamped per axis, so flee plus wall push never moves the button more than 28
        // pixels in one frame.
        moveX = Mth.clamp(moveX, -maxStep, maxStep);
        moveY = Mth.clamp(moveY, -maxStep, maxStep);

        int newX = Math.round(bx + moveX);
        int newY = Math.round(by + moveY);

        newX = Mth.clamp(newX, safeMargin, maxX);
        newY = Mth.clamp(newY, safeMargin, maxY);

        this.badjoke$targetButton.setX(newX);
        this.badjoke$targetButton.setY(newY);


        // Being within 2 pixels of a clamped edge counts as touching it. A corner needs one
        // horizontal and one vertical edge.
        boolean nearLeft   = newX <= safeMargin + 2;
        boolean nearRight  = newX >= maxX - 2;
        boolean nearTop    = newY <= safeMargin + 2;
        boolean nearBottom = newY >= maxY - 2;

        boolean cornered = (nearLeft || nearRight) && (nearTop || nearBottom);
        // dist was measured to the centre before this frame's move.
        boolean mouseClose = dist < cornerTrapDist;

        long now = System.currentTimeMillis();

        // Cornered with the cursor close by: jump to the opposite side of the screen
        if (cornered && mouseClose && (now - this.badjoke$lastTeleportMs) > tpCooldownMs) {


            int targetX;
            int targetY;

            // The target mirrors the cursor across the screen when the cursor is in the left or
            // top half, and otherwise goes to a quarter of the width or height. For example, width
            // 400 with mouseX 50 gives targetX 350, which is then clamped to maxX.
            if (mouseX < this.width / 2) {
                targetX = Mth.clamp(this.width - mouseX, safeMargin, maxX);
            } else {
                targetX = Mth.clamp(this.width / 4, safeMargin, maxX);
            }

            if (mouseY < this.height / 2) {
                targetY = Mth.clamp(this.height - mouseY, safeMargin, maxY);
            } else {
                targetY = Mth.clamp(this.height / 4, safeMargin, maxY);
            }

            int jitter = 24;
            // Math.random()*49 truncated gives 0 to 48, and subtracting 24 gives a jitter of -24
            // to 24.
            int jx = (int)(Math.random() * (jitter * 2 + 1)) - jitter;
            int jy = (int)(Math.random() * (jitter * 2 + 1)) - jitter;

            targetX = Mth.clamp(targetX + jx, safeMargin, maxX);
            targetY = Mth.clamp(targetY + jy, safeMargin, maxY);

            this.badjoke$targetButton.setX(targetX);
            this.badjoke$targetButton.setY(targetY);

            // Recording the time starts the cooldown, so a cornered button jumps at most once
            // every 450 ms.
            this.badjoke$lastTeleportMs = now;
        }
    }

    @Unique
    private boolean badjoke$isQuitLike(Button btn) {
        Component msg = btn.getMessage();

        // Translatable labels are matched by their key, which works in any language.
        if (msg instanceof MutableComponent mc
                && mc.getContents() instanceof TranslatableContents tc) {
            String key = tc.getKey();
            return "menu.returnToMenu".equals(key)
                    || "menu.disconnect".equals(key);
        }

        // Fallback for labels that aren't translatable: a substring match on the lower-cased text,
        // covering the Russian words for exit and menu as well as disconnect and quit.
        String s = msg.getString().toLowerCase();
        return s.contains("выйти")
                || s.contains("меню")
                || s.contains("disconnect")
                || s.contains("quit");
    }
}
