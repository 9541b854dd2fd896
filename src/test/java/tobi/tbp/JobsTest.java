/*
 * JUnit tests that drive the whole mod through OneNight's server and client. A once-only setup
 * writes a shader file and a chase-view file, then records what the mod reads back from them.
 * Before each test, world() reloads config, rebuilds the plain at day time 18000, installs fresh
 * ShaderSettings and resets all client horror state. The helpers spawn Wires along the player's
 * line of sight, provoke a chase, kill the player, tick both sides and read the rendered strings.
 * Everything lives in static fields, so every test relies on world() having just run.
 */
package tobi.tbp;

import static com.mojang.blaze3d.platform.InputConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import example.OneNight;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import org.junit.jupiter.api.*;

import tobi.tbp.client.*;
import tobi.tbp.client.ShaderSettings.Preset;
import tobi.tbp.entity.WiresentityEntity;

// Boots the mod as the host does; each test gets the example's world at midnight.
class JobsTest {
    static final Minecraft mc = Minecraft.getInstance();
    static ModContainer container;
    static MinecraftServer server;
    static ServerLevel level;
    static ServerPlayer player;
    static ShaderSettings settings, loaded;
    /**
     * Read by the death listener added in start and reset to false by each world() call.
     */
    static boolean cancelDeaths;
    /**
     * The render distance after the first tick, which should come from the chase-view file and not
     * from the 2 set just before.
     */
    static int recovered;

    // This start follows a crash mid-chase and a hand-edited settings file.
    @BeforeAll static void start() throws Exception {
        container = ModLoader.load(TheBrokenProgramm.class, ClientSetup.class);
        // NaN brightness, an intensity of 7 and a null preset; the loading test expects them back
        // as 1, 1 and LOW.
        Files.writeString(Path.of("config/thebrokenprogramm-shader.json"), "{\"brightness\": NaN, \"intensity\": 7, \"preset\": null}");
        Files.writeString(Path.of("config/thebrokenprogramm-chase-view.txt"), "9");
        loaded = ShaderSettings.current;
        mc.options.renderDistance().set(2);
        // Built once here so that tick(1) has a world to run; JUnit still calls world() again
        // before every test.
        new JobsTest().world();
        tick(1);
        recovered = mc.options.renderDistance().get();
        // Registered once for the whole class. It cancels deaths only while cancelDeaths is true.
        NeoForge.EVENT_BUS.addListener((LivingDeathEvent event) -> event.setCanceled(cancelDeaths));
    }

    @BeforeEach void world() throws Exception {
        ModLoader.loadConfigs();
        OneNight.start(18000);
        server = OneNight.server;
        level = server.overworld();
        player = OneNight.player;
        settings = ShaderSettings.current = new ShaderSettings();
        cancelDeaths = false;
        ClientHorror.reset(); ClientChase.reset(); DeathJumpscare.reset(); HorrorShader.reset();
    }

    /**
     * The player stands at z 0.5 facing +Z, so a positive z puts the Wires in front of them and a
     * negative z behind them.
     */
    static WiresentityEntity wires(double z) { var wires = TheBrokenProgramm.WIRES.get().create(level); wires.moveTo(0.5, 64, z, 0F, 0F); level.addFreshEntity(wires); return wires; }
    /**
     * Placed 20 blocks ahead and hit once by the player while still in phase 1, which starts the
     * hunt straight away.
     */
    static WiresentityEntity chase() { var wires = wires(20.5); wires.hurt(player.damageSources().playerAttack(player), 1); return wires; }
    /**
     * 100 damage is well past a player's 20 health.
     */
    static void kill() { player.hurt(player.damageSources().generic(), 100); }
    static List<WiresentityEntity> allWires() { return level.getEntitiesOfClass(WiresentityEntity.class, player.getBoundingBox().inflate(99)); }
    static void tick(int ticks) { for (int i = 0; i < ticks; i++) OneNight.tick(); }
    static List<String> frame() { return mc.renderFrame(0F).strings; }
    /**
     * Clicks one pixel inside the first widget whose label starts with the given text, and throws
     * if no such widget exists.
     */
    static void click(String label) { var widget = mc.screen.renderables.stream().filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElseThrow(); mc.click(widget.x + 1, widget.y + 1); }
    /**
     * Checks every sound played so far, not only the ones still playing.
     */
    static boolean heard(SoundEvent sound) { return mc.getSoundManager().played.stream().anyMatch(s -> s.getLocation().equals(sound.getLocation())); }
    /**
     * True if anything is playing right now on the MUSIC or RECORDS channel.
     */
    static boolean music() { return mc.getSoundManager().playing.stream().anyMatch(s -> s.getSource() == SoundSource.MUSIC || s.getSource() == SoundSource.RECORDS); }

    @Test void loadingRegistersTheContentReadsTheEditedConfigAndRecoversTheViewACrashLeft() throws Exception {
        // 80 comes from the MAX_HEALTH attribute in createAttributes.
        assertEquals(80F, wires(10).getHealth());
        var tabs = ModLoader.CREATIVE_TABS;
        assertTrue(tabs.get(CreativeModeTabs.SPAWN_EGGS).contains(TheBrokenProgramm.WIRES_EGG.get()) && tabs.get(CreativeModeTabs.TOOLS_AND_UTILITIES).contains(TheBrokenProgramm.SIGNAL_DETECTOR.get()));
        Path file = Path.of("config/thebrokenprogramm-common.toml");
        // Changing 180 to 60 seconds should give the next encounter 60 × 20 = 1200 ticks ahead,
        // which the check below expects.
        Files.writeString(file, Files.readString(file).replace("Seconds = 180", "Seconds = 60"));
        ModLoader.loadConfigs();
        Files.delete(file);
        tick(20);
        assertEquals(level.getGameTime() + 1200, player.getPersistentData().getLong("tbpNextEncounter"));
        assertTrue(recovered == 9 && loaded.brightness == 1F && loaded.intensity == 1F && loaded.preset == Preset.LOW);
    }

    @Test void directorPlacesAStalkerBehindALonePlayerAndFailedChecksUseTheSlot() throws Exception {
        for (int i = 0; i < 2; i++) {
            world();
            // In the first pass the light is 0; in the second it is block light 8, where no Wires
            // may be placed but the slot is still used up.
            level.setBlockLight(player.blockPosition(), 8 * i);
            // Setting 0 makes an encounter due on the next check.
            player.getPersistentData().putLong("tbpNextEncounter", 0);
            tick(20);
            var placed = allWires();
            assertTrue(player.getPersistentData().getLong("tbpNextEncounter") > level.getGameTime() && placed.size() == 1 - i);
            // It must target the player, stand behind them (z below 0) and be 36 blocks away, give
            // or take 9.
            if (i == 0) assertTrue(placed.get(0).getTarget() == player && placed.get(0).getZ() < 0 && Math.abs(placed.get(0).distanceTo(player) - 36) < 9);
        }
    }

    @Test void stalksUnobservedOnlyThenTheHuntStartsTheChase() {
        // With 10 seconds the stalk limit falls between 200 and 400 ticks, and zero damage keeps
        // the later hunt from killing anyone.
        HorrorConfig.STALK_SECONDS.set(10);
        HorrorConfig.DAMAGE.set(0.0);
        var wires = wires(30.5);
        // The player faces the Wires 30 blocks away, so it is watched the whole time and does not
        // move.
        tick(500);
        assertEquals(30.5, wires.getZ());
        // A yaw of 180 turns the player to face -Z, away from the Wires.
        player.moveTo(0.5, 64, 0.5, 180F, 0F);
        tick(199);
        // The 500 watched ticks did not count, so after 199 unwatched ticks the total is still
        // below the 200 minimum. It has walked in to 16 blocks (z 16.5) and stopped.
        assertEquals(16.5, wires.getZ(), 0.01);
        // 409 unwatched ticks is past the 400 maximum, so the hunt must have begun.
        tick(210);
        assertTrue(wires.getPhase() == 2 && ClientChase.active() && level.getDayTime() < 18210);
    }

    @Test void approachOrHitProvokesStrikesHurtAndALostTargetMeansStalking() {
        HorrorConfig.DAMAGE.set(3.0);
        // near stands 2 blocks behind the player: under 6 it starts hunting, and under 3 it
        // strikes once for 3, taking health from 20 to 17. far is the one provoked 20 blocks away.
        var near = wires(-1.5);
        var far = chase();
        tick(2);
        assertTrue(near.getPhase() == 2 && far.getPhase() == 2 && player.getHealth() == 17F);
        // A creative player is not a valid target, so near drops back to phase 1.
        player.setGameMode(GameType.CREATIVE);
        tick(5);
        assertTrue(near.getPhase() == 1 && !ClientChase.active());
    }

    @Test void bridgesWaterOnlyWithGriefingAndSpawnsOnlyAtNight() {
        for (boolean griefing : new boolean[] {true, false}) {
            level.getGameRules().set(GameRules.RULE_MOBGRIEFING, griefing);
            // Water at y 63 and 64 makes the Wires stand in water with water under it.
            for (int y = 63; y < 65; y++) level.setBlockAndUpdate(new BlockPos(0, y, 10), Blocks.WATER.defaultBlockState());
            // With no AI it stays on the water, but its tick still runs the bridging.
            wires(10.5).setNoAi(true);
            tick(1);
            assertEquals(griefing, level.getBlockState(new BlockPos(0, 63, 10)).is(Blocks.COBBLESTONE));
        }
        @SuppressWarnings("unchecked") var rule = (SpawnPlacements.SpawnPredicate<WiresentityEntity>) SpawnPlacements.PREDICATES.get(TheBrokenProgramm.WIRES.get());
        HorrorConfig.SPAWN_ROLL.set(1);
        // Pass 0 is night with spawns on, pass 1 is day 6000, and pass 2 is night with spawns off;
        // only pass 0 may spawn. A SPAWN_ROLL of 1 makes the roll always pass.
        for (int i = 0; i < 3; i++) { level.setDayTime(i == 1 ? 6000 : 18000); HorrorConfig.NATURAL_SPAWNS.set(i < 2); assertEquals(i == 0, rule.test(TheBrokenProgramm.WIRES.get(), level, MobSpawnType.NATURAL, new BlockPos(9, 64, 9), RandomSource.create())); }
    }

    @Test void chaseJumpsTimeOnceResendsEndsAndIsClearedByAStop() {
        level.setDayTime(30000);
        chase();
        // Starting a chase moves the clock from 30000 to 42000.
        assertEquals(42000, level.getDayTime());
        // With the client flag cleared, 20 ticks must bring the chase state back from the server.
        ClientChase.reset();
        tick(20);
        assertTrue(ClientChase.active());
        // After stopServer, a new chase must still move the clock the same way.
        server.stopServer();
        level.setDayTime(30000);
        chase();
        assertEquals(42000, level.getDayTime());
        // Removing every Wires must end the chase on the client within 5 ticks.
        allWires().forEach(Entity::discard);
        tick(5);
        assertFalse(ClientChase.active());
    }

    @Test void oneScareADeathAtTheEndOfTheTickButNoneWhenCancelledOrRespawned() throws Exception {
        for (int i = 0; i < 3; i++) {
            world();
            long starts = DeathJumpscare.starts();
            // Pass 0 is a normal death, pass 1 a cancelled one, and pass 2 a respawn before the
            // tick ends. Each pass kills twice, and only pass 0 may start a single scare, and only
            // once the tick runs.
            cancelDeaths = i == 1;
            kill();
            player.setHealth(1);
            kill();
            if (i == 2) server.getPlayerList().respawn(player);
            assertEquals(starts, DeathJumpscare.starts());
            tick(1);
            assertEquals(i == 0 ? starts + 1 : starts, DeathJumpscare.starts());
        }
    }

    @Test void signalDetectorReportsTheNearestWiresWithin96Blocks() {
        // At 99 blocks this one is outside the 96-block range, so no signal is reported.
        wires(-99.5);
        TheBrokenProgramm.SIGNAL_DETECTOR.get().use(level, player, InteractionHand.MAIN_HAND);
        assertTrue(frame().contains("No signal"));
        wires(40.5);
        wires(20.5);
        TheBrokenProgramm.SIGNAL_DETECTOR.get().use(level, player, InteractionHand.MAIN_HAND);
        // The closer Wires is 20.5 − 0.5 = 20 blocks away, and the one 40 blocks away is ignored.
        assertTrue(frame().contains("Signal: 20 blocks away"));
    }

    @Test void clientChaseNarrowsTheViewMutesMusicAndRestoresTheDistancePicked() {
        var wires = chase();
        // Picked during the chase; the narrowed view must give way to this value once the chase
        // ends.
        mc.options.renderDistance().set(6);
        // Played on RECORDS so the test sees that channel muted as well.
        level.playLocalSound(0, 64, 0, SoundEvents.MUSIC_GAME, SoundSource.RECORDS, 1F, 1F, false);
        tick(1);
        assertTrue(mc.options.renderDistance().get() == 2 && frame().contains("RUN") && !music());
        tick(31);
        wires.discard();
        tick(5);
        assertTrue(mc.options.renderDistance().get() == 6 && !frame().contains("RUN") && music());
    }

    @Test void aWiresIsDrawnAndItsDreadRisesFallsSlowlyAndDrivesTheAtmosphere() {
        wires(10.5).setNoAi(true);
        var texture = ResourceLocation.fromNamespaceAndPath("thebrokenprogramm", "textures/entities/wiresentity.png");
        // Two cubes of 6 faces each make 12 quads.
        assertEquals(12, mc.renderFrame(0F).bufferSource().buffers.get(RenderType.entityCutoutNoCull(texture)).quads);
        tick(100);
        float near = ClientHorror.dread();
        assertTrue(near > 0.6F && heard(SoundEvents.WARDEN_HEARTBEAT) && level.particles.contains(ParticleTypes.ASH));
        allWires().get(0).discard();
        tick(100);
        mc.renderFrame(0F);
        // After the Wires is gone, 100 ticks lower the dread but keep it above half its earlier
        // level. The camera does not roll while cameraMotion is off.
        assertTrue(ClientHorror.dread() < near && ClientHorror.dread() > near / 2 && mc.cameraRoll == 0F);
        settings.cameraMotion = true;
        mc.renderFrame(0F);
        tick(330);
        assertTrue(mc.cameraRoll != 0F && heard(SoundEvents.WARDEN_LISTENING) && heard(SoundEvents.WOOD_STEP));
    }

    @Test void flashlightDrainsRechargesAndNeedsTheShader() {
        // With encounters off, no Wires arrives during the long drain.
        HorrorConfig.ENCOUNTERS.set(false);
        // G turns the flashlight on; the stub counts the press for the key mapping bound to G.
        mc.pressKey(KEY_G);
        tick(4830);
        // 4830 ticks drains the battery to 0, and the second rendered string ends with the 0%
        // reading.
        assertTrue(!ClientHorror.flashlight() && frame().contains("Battery dead") && frame().get(1).endsWith("Battery: 0%"));
        // Block light 12 lets the battery recharge within 20 ticks.
        level.setBlockLight(player.blockPosition(), 12);
        tick(20);
        assertTrue(ClientHorror.battery() > 0F);
    }

    @Test void shaderLoadsEachPresetAndLatchesAFailureUntilF6() throws Exception {
        // Reflection reads the private static chain field to inspect the loaded PostChain.
        var chain = HorrorShader.class.getDeclaredField("chain");
        chain.setAccessible(true);
        for (Preset preset : Preset.values()) for (boolean bloom : new boolean[] {true, false}) {
            settings.preset = preset;
            settings.bloom = bloom;
            mc.renderFrame(0F);
            var loaded = (PostChain) chain.get(null);
            // Every load must expose 18 uniforms. With bloom on and a preset ordinal of 2 or more,
            // the bloom_b target must be 960 wide for ULTRA and 480 for the others.
            assertTrue(HorrorShader.active() && loaded.uniforms.size() == 18 && (!bloom || preset.ordinal() < 2 || loaded.getTempTarget("bloom_b").width == (preset == Preset.ULTRA ? 960 : 480)));
        }
        mc.reloadResources();
        settings.preset = null;
        mc.renderFrame(0F);
        // Restoring LOW does not clear the failure; the message stays until F6 is pressed twice.
        settings.preset = Preset.LOW;
        mc.pressKey(KEY_F8);
        tick(1);
        assertTrue(frame().contains("Shader failed"));
        mc.pressKey(KEY_F6);
        mc.pressKey(KEY_F6);
        tick(1);
        assertTrue(frame().contains("Shader active"));
    }

    @Test void settingsScreenSavesTogglesCyclesPresetsAndSetsSliders() throws Exception {
        mc.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null));
        // A rendered string starting with tbp., options. or gui. would be an untranslated key.
        assertTrue(frame().stream().noneMatch(s -> s.matches("(tbp|options|gui)\\..*")));
        click("Fog");
        // A single click must already have written fog false to the file.
        assertTrue(Files.readString(Path.of("config/thebrokenprogramm-shader.json")).contains("\"fog\": false"));
        // Starting from LOW, each click moves the preset one step and wraps from ULTRA to POTATO.
        for (String next : new String[] {"MEDIUM", "HIGH", "ULTRA", "POTATO", "LOW"}) { click("Preset"); assertEquals(next, settings.preset.name()); }
        click("Brightness");
        assertEquals(0.6F, settings.brightness);
    }

    @Test void jumpscarePlaysOnDeathAndHoldsTheDeathScreen() throws Exception {
        chase();
        kill();
        tick(1);
        // A death during a chase must start the scare, end the chase and play the scare sound.
        assertTrue(DeathJumpscare.active() && !ClientChase.active() && heard(TheBrokenProgramm.DEATH_SCARE.get()));
        var eyes = RenderType.eyes(ResourceLocation.withDefaultNamespace("textures/block/white_concrete.png"));
        // The face is drawn with the eyes render type on white concrete, and Respawn is the only
        // text showing.
        assertTrue(mc.renderFrame(0F).bufferSource().getBuffer(eyes).quads > 0 && frame().equals(List.of("Respawn")));
        click("Respawn");
        // The first click is too early, so the death screen stays.
        assertNotNull(mc.screen);
        // After 1.7 seconds the same click must close the screen and bring the player back.
        Thread.sleep(1700);
        click("Respawn");
        assertTrue(mc.screen == null && !DeathJumpscare.active() && player.isAlive());
    }
}
