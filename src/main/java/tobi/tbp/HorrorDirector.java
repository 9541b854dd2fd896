/*
 * Every 20 ticks, for each living survival player in the overworld, runs an encounter timer stored
 * in the player's persistent data under "tbpNextEncounter". The first visit only schedules the
 * first attempt. Later visits reschedule first and then check night, difficulty, the mob spawning
 * rule and block light at the player. They also require no Wires within 96 blocks and no other
 * non-spectator within 24 blocks before calling trySpawnStalker. That method samples up to eight
 * ground positions behind the player and adds a Wires aimed at the player at the first position
 * that passes.
 */
package tobi.tbp;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import tobi.tbp.entity.WiresentityEntity;

public final class HorrorDirector {
    public static void tick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.tickCount % 20 != 0 || !HorrorConfig.ENCOUNTERS.get() || !HorrorConfig.NATURAL_SPAWNS.get()) return;
        ServerLevel level = player.serverLevel();
        if (player.isCreative() || player.isSpectator() || !player.isAlive() || level.dimension() != Level.OVERWORLD) return;
        long now = level.getGameTime();
        CompoundTag data = player.getPersistentData();
        if (!data.contains("tbpNextEncounter")) {
            // Delays the first attempt by a full interval, e.g. 180 seconds gives now + 3600
            // ticks.
            data.putLong("tbpNextEncounter", now + HorrorConfig.ENCOUNTER_SECONDS.get() * 20L);
            return;
        }
        if (now < data.getLong("tbpNextEncounter")) return;
        // Rescheduled before the conditions below are checked, so a failed check still waits a
        // full interval plus 0 to 89 random seconds, e.g. (180 + 45) × 20 = 4500 ticks.
        data.putLong("tbpNextEncounter", now + (HorrorConfig.ENCOUNTER_SECONDS.get() + player.getRandom().nextInt(90)) * 20L);
        if (!level.isNight() || level.getDifficulty() == Difficulty.PEACEFUL || !level.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING) || level.getBrightness(LightLayer.BLOCK, player.blockPosition()) > 7) return;
        // Compares squared distance with 24 × 24 = 576, which avoids a square root.
        if (!level.getEntitiesOfClass(WiresentityEntity.class, player.getBoundingBox().inflate(96)).isEmpty() || level.players().stream().anyMatch(other -> other != player && !other.isSpectator() && other.distanceToSqr(player) < 24 * 24)) return;
        trySpawnStalker(player);
    }

    /**
     * Public and repeats the world and config checks on its own, but not the player's game mode;
     * returns true only if a Wires was added.
     */
    public static boolean trySpawnStalker(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        if (level.getDifficulty() == Difficulty.PEACEFUL || !level.isNight() || !HorrorConfig.ENCOUNTERS.get() || !HorrorConfig.NATURAL_SPAWNS.get() || !level.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) return false;
        RandomSource random = player.getRandom();
        double facing = Math.toRadians(player.getYRot());
        for (int i = 0; i < 8; i++) {
            // Spreads the angle within ±0.45 radians of the player's yaw.
            double angle = facing + (random.nextDouble() - 0.5D) * 0.9D;
            // Distance ranges from 28 up to, but not including, 44 blocks.
            double distance = 28.0D + random.nextDouble() * 16.0D;
            // The offsets use +sin and −cos of the yaw, the reverse of the vanilla look direction.
            // At yaw 0 (facing +z) the point lands at z minus the distance, behind the player.
            int x = (int) Math.floor(player.getX() + Math.sin(angle) * distance);
            int z = (int) Math.floor(player.getZ() - Math.cos(angle) * distance);
            // Skips columns in unloaded chunks, so sampling never loads terrain.
            if (!level.hasChunkAt(new BlockPos(x, 0, z))) continue;
            BlockPos column = level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));
            // Rejects points outside the world border or more than 12 blocks above or below the
            // player.
            if (!level.getWorldBorder().isWithinBounds(column) || Math.abs(column.getY() - player.getY()) > 12.0D) continue;
            // Needs a valid spawn surface for this entity type below, block light of 7 or less,
            // and no fluid at the spawn block.
            if (!level.getBlockState(column.below()).isValidSpawn(level, column.below(), TheBrokenProgramm.WIRES.get()) || level.getBrightness(LightLayer.BLOCK, column) > 7 || !level.getFluidState(column).isEmpty()) continue;
            WiresentityEntity wires = TheBrokenProgramm.WIRES.get().create(level);
            // A null from create ends all attempts instead of trying the next sample.
            if (wires == null) return false;
            // Faces along the spawn angle, which points it back at the player.
            wires.moveTo(column.getX() + 0.5D, column.getY(), column.getZ() + 0.5D, (float) Math.toDegrees(angle), 0.0F);
            // Collision is tested with the entity's own box after moveTo. The target is set before
            // adding, and a failed add falls through to the next sample.
            if (level.noCollision(wires)) { wires.setTarget(player); if (level.addFreshEntity(wires)) return true; }
        }
        return false;
    }
}
