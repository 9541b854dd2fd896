/*
 * Tracks a client-side fear level (dread) and a flashlight battery, and plays ambient scare
 * effects, advanced once per unpaused client tick by ClientSetup. Each tick drains or recharges
 * the battery. Every fifth tick, dread moves toward a target set by darkness and nearby
 * WiresentityEntity instances. Then heartbeats, rare listening sounds followed by footsteps behind
 * the player, and ash particles play depending on fear and ShaderSettings. The HUD, camera roll
 * and shader read the getters; dread() is raised to at least 1 during a chase and 0.95 during a
 * preview.
 */
package tobi.tbp.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;

import tobi.tbp.entity.WiresentityEntity;

public final class ClientHorror {
    private static float dread, battery = 1f;
    private static boolean flashlight;
    /**
     * ambientCooldown counts down only on dark ticks outside a chase with ambience on.
     */
    private static int ticks, previewTicks, ambientCooldown = 500, footstepTicks;

    public static float dread() { return Math.max(dread, ClientChase.active() ? 1f : previewTicks > 0 ? 0.95f : 0f); }
    public static float battery() { return battery; }
    /**
     * Reports off when the battery is empty or the shader is disabled, even if the flag is still
     * set.
     */
    public static boolean flashlight() { return flashlight && battery > 0f && ShaderSettings.current.enabled; }

    public static float pulse(float partialTick) {
        // Raising the sine to the 9th power leaves short sharp peaks. The rate grows from 0.10 rad
        // per tick at dread 0 to 0.22 at dread 1, a period of about 63 versus 29 ticks. Scaling by
        // dread makes it 0 when calm.
        return (float) Math.pow(Math.max(0, Math.sin((ticks + partialTick) * (0.10 + dread() * 0.12))), 9) * dread();
    }

    public static void reset() {
        dread = 0; footstepTicks = 0; previewTicks = 0; ticks = 0; ambientCooldown = 500; battery = 1f; flashlight = false;
    }

    public static void preview() {
        // 200 ticks, 10 seconds at 20 TPS, of near-maximum dread.
        previewTicks = 200;
        var player = Minecraft.getInstance().player;
        if (player != null) player.displayClientMessage(Component.translatable("tbp.preview.message"), true);
    }

    public static void toggleFlashlight() {
        var mc = Minecraft.getInstance();
        var player = mc.player;
        if (player == null) return;
        if (!ShaderSettings.current.enabled) { player.displayClientMessage(Component.translatable("tbp.flashlight.shader_off"), true); return; }
        // Turning off always works; turning on needs more than 2% battery.
        flashlight = !flashlight && battery > 0.02f;
        player.playSound(SoundEvents.COPPER_BULB_TURN_ON, 0.2f, flashlight ? 1.3f : 0.8f);
        player.displayClientMessage(Component.translatable(flashlight ? "tbp.flashlight.on" : "tbp.flashlight.off"), true);
    }

    public static void tick() {
        var mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null || mc.isPaused()) return;
        // A dead player loses the flashlight, and all other state is frozen.
        if (!mc.player.isAlive()) { flashlight = false; return; }
        ticks++;
        if (previewTicks > 0) previewTicks--;

        var cfg = ShaderSettings.current;
        final int light = mc.level.getBrightness(LightLayer.BLOCK, mc.player.blockPosition());
        if (flashlight) {
            battery = Math.max(0f, battery - 1f / 4800f); // 4 minutes at 20 TPS
            if (battery == 0f) { flashlight = false; mc.player.displayClientMessage(Component.translatable("tbp.flashlight.empty"), true); }
        } else if (light >= 10 || (mc.level.isDay() && mc.level.canSeeSky(mc.player.blockPosition()))) battery = Math.min(1f, battery + 1f / 1800f);

        // Dark means block light below 7 at night or under cover, giving a base target of 0.18.
        boolean dark = light < 7 && (mc.level.isNight() || !mc.level.canSeeSky(mc.player.blockPosition()));
        float target = dark ? 0.18f : 0f;
        if (ticks % 5 == 0) {
            for (var wires : mc.level.getEntitiesOfClass(WiresentityEntity.class, mc.player.getBoundingBox().inflate(48))) {
                // 2304 is 48 squared: the search box is a cube, and this limits it to a sphere.
                if (!wires.isAlive() || mc.player.distanceToSqr(wires) > 2304) continue;
                float proximity = 1f - Math.min(48f, mc.player.distanceTo(wires)) / 48f;
                // Example: at 12 blocks, proximity is 0.75 and the target is 0.25 + 0.4875 =
                // 0.7375, or 0.8875 if the entity is in phase 2. The strongest entity wins.
                target = Math.max(target, 0.25f + proximity * 0.65f + (wires.getPhase() == 2 ? 0.15f : 0f));
            }
            if (light >= 10) target *= 0.65f;
            // Dread rises by 12% of the gap per update and falls by 4%, so it climbs faster than
            // it calms. The target is capped at 1.
            dread += (Math.min(1f, target) - dread) * (target > dread ? 0.12f : 0.04f);
        }

        float fear = dread();
        // The interval is max(12, 37 - fear*23) ticks: fear 0.5 gives 25 ticks and fear 1 gives
        // 14. Volume is higher during a chase.
        if (cfg.heartbeat && fear > 0.30f && ticks % Math.max(12, (int) (37 - fear * 23)) == 0)
            mc.player.playSound(SoundEvents.WARDEN_HEARTBEAT, cfg.audioVolume * fear * (ClientChase.active() ? 0.65f : 0.38f), 0.8f + fear * 0.25f);
        // Short-circuiting means the cooldown is only decremented when all the earlier conditions
        // hold.
        if (cfg.ambience && !ClientChase.active() && dark && --ambientCooldown <= 0) {
            // The next sound comes in 500 to 1199 dark ticks, and 24 ticks of footsteps follow
            // this one.
            ambientCooldown = 500 + mc.level.random.nextInt(700);
            footstepTicks = 24;
            mc.player.playSound(SoundEvents.WARDEN_LISTENING, cfg.audioVolume * 0.24f, 0.65f);
        }
        if (footstepTicks > 0) {
            if (cfg.ambience && footstepTicks % 8 == 0) {
                // The point lies 5 blocks opposite the look direction, at the player's feet
                // height. Steps fall on footstepTicks 24, 16 and 8, so there are three.
                var behind = mc.player.getLookAngle().scale(-5).add(mc.player.position());
                mc.level.playLocalSound(behind.x, mc.player.getY(), behind.z, SoundEvents.WOOD_STEP, SoundSource.HOSTILE, cfg.audioVolume * 0.75f, 0.65f, false);
            }
            footstepTicks--;
        }

        // Above 0.6 fear, one ash particle spawns every 12 ticks within a 10x10 area, up to 3
        // blocks above the feet.
        if (cfg.hallucinations && fear > 0.6f && ticks % 12 == 0) {
            var r = mc.level.random;
            mc.level.addParticle(ParticleTypes.ASH, mc.player.getX() + (r.nextDouble() - .5) * 10, mc.player.getY() + r.nextDouble() * 3, mc.player.getZ() + (r.nextDouble() - .5) * 10, 0, .01, 0);
        }
    }
}
