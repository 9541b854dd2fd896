/*
 * Plays out one night for a lone player and prints how it goes. main loads the mod with its client
 * setup and calls start to build the world and join the player. Each loop pass then calls tick,
 * which advances the server before the client, and renders a frame. start and tick also serve as
 * the harness that JobsTest builds its worlds on.
 */
package example;

import static com.mojang.blaze3d.platform.InputConstants.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import tobi.tbp.TheBrokenProgramm;
import tobi.tbp.client.*;

/**
 * The host's part: a lone player on a dark plain from dusk until the Wires gets them, printing what
 * they see and hear.
 */
public final class OneNight {
    /**
     * Set by start and read by tick and main, so start must run before either of them.
     */
    public static MinecraftServer server;
    public static ServerPlayer player;

    /** A stone plain, one survival player at its middle facing +Z. */
    public static void start(long dayTime) {
        server = new MinecraftServer();
        // x and z run from -80 to 80 inclusive, which gives 161 by 161 blocks at y 63 so the
        // player placed at y 64 stands on stone.
        for (int x = -80; x <= 80; x++) for (int z = -80; z <= 80; z++) server.overworld().setBlockAndUpdate(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState());
        server.overworld().setDayTime(dayTime);
        player = server.getPlayerList().placeNewPlayer(new ServerPlayer(server, server.overworld()));
        player.moveTo(0.5, 64, 0.5, 0F, 0F);
        Minecraft.getInstance().join(player);
    }

    public static void tick() { server.tickServer(); Minecraft.getInstance().tick(); }

    public static void main(String[] args) throws Exception {
        ModLoader.load(TheBrokenProgramm.class, ClientSetup.class);
        start(12500);
        var mc = Minecraft.getInstance();
        mc.pressKey(KEY_G);
        String seen = "";
        for (int tick = 1; tick < 24000 && player.isAlive(); tick++) {
            tick();
            String now = mc.renderFrame(0F).strings.stream().filter(s -> !s.startsWith("Nerves")).toList() + ", view " + mc.options.renderDistance().get() + ", hears " + mc.getSoundManager().played.getLast();
            // A line is printed only when the visible strings (minus those starting with Nerves),
            // the render distance or the latest sound differ from the last printed line. Assigning
            // seen inside the printf call makes the next pass compare against this line.
            if (!now.equals(seen)) System.out.printf("tick %5d day %5d sees %s%n", tick, mc.level.getDayTime(), seen = now);
        }
        System.out.println("and the Wires' face fills the screen: " + DeathJumpscare.active());
    }
}
