/*
 * Queues players whose death event was not canceled, when the death jumpscare option is on. At the
 * end of the next server tick, each queued player who is still dead and whose connection still
 * accepts messages gets a jumpscare payload carrying a random seed. Keying by UUID keeps one entry
 * per player, even if they die more than once before that tick.
 */
package tobi.tbp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import tobi.tbp.network.DeathScarePayload;

public final class DeathScareCoordinator {
    private static final Map<UUID, ServerPlayer> PENDING = new HashMap<>();

    public static void onDeath(LivingDeathEvent event) {
        if (!event.isCanceled() && HorrorConfig.DEATH_SCARE.get() && event.getEntity() instanceof ServerPlayer player) PENDING.put(player.getUUID(), player);
    }

    public static void tick(ServerTickEvent.Post event) {
        if (PENDING.isEmpty()) return;
        // Copies the queue and clears it before sending, so entries are never retried: a player
        // who has respawned or disconnected by then is dropped.
        ArrayList<ServerPlayer> players = new ArrayList<>(PENDING.values());
        PENDING.clear();
        for (ServerPlayer player : players) if (player.isDeadOrDying() && player.connection.isAcceptingMessages())
            PacketDistributor.sendToPlayer(player, new DeathScarePayload(player.getRandom().nextLong()));
    }

    public static void stop() { PENDING.clear(); }
}
