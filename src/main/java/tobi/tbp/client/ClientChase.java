/*
 * Runs a client-side chase mode that, while active, forces the render distance to 2 chunks, keeps
 * music and record sounds off, and counts the ticks since it began. ClientSetup calls tick each
 * client tick and routes music-selection and sound-play events here. setChasing switches the mode,
 * and reset ends it and drops the blend. Before the distance is overridden it is written to a file
 * in the config directory, which end deletes and recover applies on the first call of a later
 * session. All state is static and read by the HUD, ClientHorror and the shader through the
 * getters.
 */
package tobi.tbp.client;

import com.mojang.logging.LogUtils;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.SelectMusicEvent;
import net.neoforged.neoforge.client.event.sound.PlaySoundEvent;

public final class ClientChase {
    /**
     * The file exists only while an override has not been undone, so finding it at startup means
     * the previous session left the distance forced.
     */
    private static final Path RECOVERY = FMLPaths.CONFIGDIR.get().resolve("thebrokenprogramm-chase-view.txt");
    private static boolean active, recovered;
    private static Integer previousDistance;
    private static int age;
    private static float blend;
    private static long blockedMusic;

    public static boolean active() { return active; }
    public static float blend() { return blend; }
    public static int age() { return age; }
    /**
     * Decays exponentially with age: 1 at the first tick, about 0.40 after 10 ticks (exp(-10/11)),
     * and 0 whenever the chase is inactive.
     */
    public static float impact() { return active ? (float) Math.exp(-age / 11f) : 0f; }
    public static long blockedMusic() { return blockedMusic; }

    public static void setChasing(boolean value) {
        var mc = Minecraft.getInstance();
        // Only starting needs a living player; a request to stop goes on to the state check.
        if (value && (mc.player == null || !mc.player.isAlive())) return;
        if (active == value) return;
        if (value) {
            // Applying a leftover recovery file first keeps a forced 2 from a previous session
            // from being captured as the distance to restore.
            recover();
            previousDistance = mc.options.renderDistance().get();
            // The file is written before the override, so it already holds the real value if the
            // game exits while the distance is 2.
            writeRecovery();
            active = true;
            age = 0;
            mc.options.renderDistance().set(2);
            silence();
        } else end();
    }

    private static void silence() {
        var mc = Minecraft.getInstance();
        mc.getMusicManager().stopPlaying();
        mc.getSoundManager().stop(null, SoundSource.MUSIC);
        mc.getSoundManager().stop(null, SoundSource.RECORDS);
    }

    public static void tick() {
        recover();
        var mc = Minecraft.getInstance();
        // Leaving the world or dying ends the chase and restores the distance.
        if (active && (mc.level == null || mc.player == null || !mc.player.isAlive())) end();
        if (active) {
            if (!mc.isPaused()) age++;
            int current = mc.options.renderDistance().get();
            // A distance the user picks during the chase becomes the value to restore and is
            // saved, then 2 is forced again.
            if (current != 2) {
                previousDistance = current;
                writeRecovery();
                mc.options.renderDistance().set(2);
            }
            // Age does not advance while paused, so a pause landing on a multiple of 20 repeats
            // this stop every tick.
            if (age % 20 == 0) {
                mc.getSoundManager().stop(null, SoundSource.MUSIC);
                mc.getSoundManager().stop(null, SoundSource.RECORDS);
            }
        }
        // Blend moves 22% of the gap toward 1 per tick while active and 9% toward 0 afterwards;
        // from 0, two active ticks give 0.22 and then 0.3916.
        if (!mc.isPaused()) blend += ((active ? 1f : 0f) - blend) * (active ? 0.22f : 0.09f);
    }

    public static void selectMusic(SelectMusicEvent event) {
        if (active || DeathJumpscare.active()) event.overrideMusic(null);
    }

    public static void playSound(PlaySoundEvent event) {
        var sound = event.getSound();
        // Registered at lowest priority; each music or record sound dropped here is counted in
        // blockedMusic.
        if ((active || DeathJumpscare.active()) && sound != null && (sound.getSource() == SoundSource.MUSIC || sound.getSource() == SoundSource.RECORDS)) {
            event.setSound(null);
            blockedMusic++;
        }
    }

    /**
     * Unlike end, this also zeroes blend, so there is no fade-out.
     */
    public static void reset() { end(); blend = 0f; }

    private static void end() {
        active = false;
        age = 0;
        // previousDistance is non-null only while the override is in place, so ending an inactive
        // chase leaves the options untouched.
        if (previousDistance != null) {
            var mc = Minecraft.getInstance();
            mc.options.renderDistance().set(previousDistance);
            mc.options.save();
            previousDistance = null;
            removeRecovery();
        }
    }

    private static void writeRecovery() {
        try {
            Files.createDirectories(RECOVERY.getParent());
            Files.writeString(RECOVERY, Integer.toString(previousDistance));
        } catch (Exception ex) { LogUtils.getLogger().warn("Could not save pre-chase view distance", ex); }
    }

    private static void recover() {
        if (recovered) return;
        recovered = true;
        if (Files.isRegularFile(RECOVERY)) {
            try {
                int saved = Integer.parseInt(Files.readString(RECOVERY).trim());
                var mc = Minecraft.getInstance();
                // The saved value is applied only within 2..128 and only if the setting is still
                // the forced 2, so a distance chosen since is kept. The file is deleted once
                // parsing succeeds. On failure it stays, but the recovered flag keeps it from
                // being read again this session.
                if (saved >= 2 && saved <= 128 && mc.options.renderDistance().get() == 2) { mc.options.renderDistance().set(saved); mc.options.save(); }
                removeRecovery();
            } catch (Exception ex) { LogUtils.getLogger().warn("Could not recover pre-chase view distance", ex); }
        }
    }

    private static void removeRecovery() {
        try { Files.deleteIfExists(RECOVERY); } catch (Exception ex) { LogUtils.getLogger().warn("Could not remove chase view recovery", ex); }
    }
}
