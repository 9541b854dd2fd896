/*
 * Draws a full-screen death jumpscare over the GUI for 1.7 seconds after start. It shows a dark
 * gradient, the Wires head model scaled to fill the screen with separate eye and mouth cubes, a
 * seed-driven shake, moving black tear lines and a final fade to black. start ends the chase,
 * stops music and plays the scare sound. render is called by the HUD layer or after screen
 * rendering and bakes the model parts on first use. reload drops them, and reset stops the sound.
 * active is purely time-based, and ClientChase and the HUD use it to keep music off and hide their
 * own overlay.
 */
package tobi.tbp.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.neoforged.neoforge.client.event.ScreenEvent;

import org.joml.Quaternionf;

import tobi.tbp.TheBrokenProgramm;
import tobi.tbp.client.model.Modelwires_;

public final class DeathJumpscare {
    /**
     * Measured in wall-clock milliseconds from Util.getMillis, so it runs on while the game is
     * paused.
     */
    private static final long DURATION_MS = 1700L;
    private static final ResourceLocation SURFACE = ResourceLocation.withDefaultNamespace("textures/block/white_concrete.png");
    /**
     * started is -1 until a jumpscare begins; starts and rendered only count for the getters.
     */
    private static long started = -1, seed, starts, rendered;
    private static ModelPart head, eyes, mouth;
    private static SoundInstance sound;
    /**
     * It expires by elapsed time alone, so nothing has to switch it off.
     */
    public static boolean active() { return started >= 0 && Util.getMillis() - started < DURATION_MS; }
    public static long starts() { return starts; }
    public static long renderedFrames() { return rendered; }

    public static void start(long newSeed) {
        var mc = Minecraft.getInstance();
        // The chase is always ended, even when the jumpscare is disabled in settings.
        ClientChase.reset();
        if (!ShaderSettings.current.deathJumpscare || mc.level == null) return;
        seed = newSeed;
        started = Util.getMillis();
        starts++;
        mc.getMusicManager().stopPlaying();
        mc.getSoundManager().stop(null, SoundSource.MUSIC);
        mc.getSoundManager().stop(null, SoundSource.RECORDS);
        // No attenuation and relative positioning at 0,0,0 make the sound play at full volume
        // wherever the player is; it does not loop.
        sound = new SimpleSoundInstance(TheBrokenProgramm.DEATH_SCARE.get().getLocation(), SoundSource.HOSTILE,
            ShaderSettings.current.audioVolume * 0.85f, 1f, SoundInstance.createUnseededRandom(), false, 0,
            SoundInstance.Attenuation.NONE, 0, 0, 0, true);
        mc.getSoundManager().play(sound);
    }

    public static void reset() {
        started = -1;
        if (sound != null) Minecraft.getInstance().getSoundManager().stop(sound);
        sound = null;
    }

    public static void reload() {
        // A null head makes render call bake on its next frame.
        head = eyes = mouth = null;
    }

    private static void bake() {
        // The head comes from the baked Wires layer. Eyes and mouth come from a separate 16x16
        // mesh of thin boxes placed just in front of it.
        var baked = new Modelwires_<>(Minecraft.getInstance().getEntityModels().bakeLayer(Modelwires_.LAYER_LOCATION));
        head = baked.head;
        var mesh = new MeshDefinition();
        mesh.getRoot().addOrReplaceChild("eyes", CubeListBuilder.create()
            .texOffs(0, 0).addBox(-8.15f, -13.80f, -2.14f, 1.30f, 0.60f, 0.12f)
            .addBox(-5.15f, -13.80f, -2.14f, 1.30f, 0.60f, 0.12f), PartPose.ZERO);
        mesh.getRoot().addOrReplaceChild("mouth", CubeListBuilder.create()
            .texOffs(0, 0).addBox(-7.70f, -11.70f, -2.17f, 3.40f, 0.85f, 0.13f)
            .addBox(-8.05f, -12.20f, -2.17f, 0.30f, 2.10f, 0.13f)
            .addBox(-4.35f, -12.20f, -2.17f, 0.30f, 2.10f, 0.13f), PartPose.ZERO);
        var face = LayerDefinition.create(mesh, 16, 16).bakeRoot();
        eyes = face.getChild("eyes");
        mouth = face.getChild("mouth");
    }

    public static void renderScreen(ScreenEvent.Render.Post event) { render(event.getGuiGraphics()); }

    // Clicks on the death screen are swallowed while the jumpscare is playing.
    public static void blockClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (active() && event.getScreen() instanceof DeathScreen) event.setCanceled(true);
    }

    public static void render(GuiGraphics g) {
        if (!active()) return;
        var mc = Minecraft.getInstance();
        // Leaving the world cancels the jumpscare and its sound.
        if (mc.level == null) { reset(); return; }
        if (head == null) bake();
        long elapsed = Util.getMillis() - started;
        float time = elapsed / 1000f;
        // Fade stays 1 until the last 300 ms and then falls to 0; at 1550 ms elapsed it is 150/300
        // = 0.5.
        float fade = Math.min(1f, (DURATION_MS - elapsed) / 300f);
        int w = g.guiWidth(), h = g.guiHeight();
        g.pose().pushPose();
        // The z offset puts everything drawn here in front of other GUI elements.
        g.pose().translate(0, 0, 1000);
        g.fill(0, 0, w, h, 0xff030202);
        g.fillGradient(0, 0, w, h, 0xff210405, 0xff060202);
        // Zoom starts at 0.78 and approaches 1.04; at 0.1 s, 1 - exp(-1.2) ≈ 0.699, giving about
        // 0.96.
        float zoom = 0.78f + 0.26f * (1f - (float) Math.exp(-time * 12f));
        // floor(time*18) changes 18 times a second, so the horizontal offset jumps in steps of up
        // to ±2 pixels, with a pattern shifted by the low 8 bits of the seed.
        float jerk = (float) Math.sin(Math.floor(time * 18f) * 2.3 + (seed & 255)) * 2f;
        float scale = w * 1.6f * zoom;
        g.pose().pushPose();
        g.pose().translate(w * .5f + jerk, h * .49f, 70);
        g.pose().scale(scale, scale, -scale);
        g.pose().mulPose(new Quaternionf().rotateZ(-0.11f + (float) Math.sin(time * 6f) * 0.025f));
        g.pose().translate(0, 1.03125f, 0);
        var buffers = g.bufferSource();
        head.render(g.pose(), buffers.getBuffer(RenderType.entityCutoutNoCull(SURFACE)), LightTexture.FULL_BRIGHT,
            OverlayTexture.NO_OVERLAY, 0xff363332);
        g.pose().pushPose();
        // Eyes and mouth are drawn in the head's own transform, so they follow its pose.
        head.translateAndRotate(g.pose());
        mouth.render(g.pose(), buffers.getBuffer(RenderType.entityCutoutNoCull(SURFACE)), LightTexture.FULL_BRIGHT,
            OverlayTexture.NO_OVERLAY, 0xff030202);
        // The eyes render type draws them as a bright red glow.
        eyes.render(g.pose(), buffers.getBuffer(RenderType.eyes(SURFACE)), LightTexture.FULL_BRIGHT,
            OverlayTexture.NO_OVERLAY, 0xffff2710);
        g.pose().popPose();
        // Flushing draws the buffered model before the tear lines and fade are filled on top of
        // it.
        g.flush();
        g.pose().popPose();
        // lightweight interlacing tears
        for (int i = 0; i < 8; i++) {
            // Each of 8 bands moves down i+3 rows every 150 ms and wraps at the screen height.
            // max(1, …) avoids a zero modulus on a zero-sized GUI.
            int y = Math.floorMod(seed + i * 7919L + elapsed / 150 * (i + 3), Math.max(1, h));
            // Each band's x is fixed by the seed within the left half. The band is half the width
            // and 2 pixels tall.
            int x = Math.floorMod(seed / (i + 1) + i * 3571L, Math.max(1, w / 2));
            g.fill(x, y, Math.min(w, x + w / 2), y + 2, 0xb5000000);
        }
        // Alpha grows as fade drops: fade 0.5 gives alpha 127 of black.
        if (fade < 1f) g.fill(0, 0, w, h, ((int) ((1f - fade) * 255) << 24));
        g.pose().popPose();
        // Restores the default shader colour for the GUI drawn afterwards.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        rendered++;
    }
}
