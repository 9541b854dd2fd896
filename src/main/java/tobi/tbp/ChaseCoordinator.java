/*
 * Tracks, per player, whether a living, AI-enabled Wires in phase 2 is targeting them, and sends
 * that flag to the player's client. tick samples every 5 ticks by scanning a box grown by 96
 * blocks around the player, while beginFor can switch a player on at once from the chaser's side.
 * update compares with the stored previous flag, and on each off-to-on change moves the dimension
 * to night. The map is emptied per player on logout and fully on server stop.
 */
package tobi.tbp;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import tobi.tbp.entity.WiresentityEntity;
import tobi.tbp.network.ChaseStatePayload;

public final class ChaseCoordinator {
    /**
     * Keyed by player UUID; a missing entry counts as false, so a new player's first active sample
     * is treated as a change.
     */
    private static final Map<UUID, Boolean> STATES = new HashMap<>();

    public static void tick(PlayerTickEvent.Post event) {
        // Only ticks divisible by 5 get past here, so the every-20-ticks resend in update lines up
        // with every fourth sample.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 5 != 0) return;
        boolean active = player.isAlive() && !player.isCreative() && !player.isSpectator()
                && !player.serverLevel().getEntitiesOfClass(WiresentityEntity.class, player.getBoundingBox().inflate(96), w ->
                        w.isAlive() && !w.isNoAi() && w.getPhase() == 2 && w.getTarget() == player).isEmpty();
        update(player, active);
    }

    /**
     * Can only turn a player on; the next tick sample turns them off again if no qualifying chaser
     * is found.
     */
    public static void beginFor(WiresentityEntity chaser) {
        if (chaser.getTarget() instanceof ServerPlayer player && player.isAlive() && !player.isCreative() && !player.isSpectator()) update(player, true);
    }

    private static void update(ServerPlayer player, boolean active) {
        boolean previous = STATES.getOrDefault(player.getUUID(), false);
        if (active && !previous) {
            // Jump to midnight of the current day and tell every client in this dimension
            ServerLevel level = player.serverLevel();
            // Rounds down to the start of the current day and adds 18000, e.g. day time 30500
            // becomes 24000 + 18000 = 42000; a time already past 18000 that day, such as 43000, is
            // moved back to 42000.
            level.setDayTime(Math.floorDiv(level.getDayTime(), 24000L) * 24000L + 18000L);
            // Sent to every player in this dimension, with the daylight-cycle rule as the third
            // field.
            level.getServer().getPlayerList().broadcastAll(new ClientboundSetTimePacket(level.getGameTime(), level.getDayTime(),
                    level.getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)), level.dimension());
        }
        // Sends on every change, and otherwise repeats the current flag on ticks divisible by 20.
        if (active != previous || player.tickCount % 20 == 0) PacketDistributor.sendToPlayer(player, new ChaseStatePayload(active));
        // Stored after sending so the next call compares against this value.
        STATES.put(player.getUUID(), active);
    }

    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) { STATES.remove(event.getEntity().getUUID()); }
    public static void stop() { STATES.clear(); }
}
