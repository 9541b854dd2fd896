/*
 * A monster whose behaviour is switched by a synced phase number. customServerAiStep runs each
 * server tick: it keeps a valid target or picks the nearest one, then calls stalk in phase 1 and
 * hunt in phase 2. startHunt switches to phase 2, plays the chase sound and passes the entity to
 * ChaseCoordinator. Losing the target switches it back and clears the stalk timer. A player's hit
 * in phase 1 starts the hunt at once. Apart from the AI, tick turns water under it into
 * cobblestone when the config and mob griefing allow it.
 */
package tobi.tbp.entity;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;

import tobi.tbp.ChaseCoordinator;
import tobi.tbp.HorrorConfig;
import tobi.tbp.TheBrokenProgramm;

/**
 * The Wires: phase 1 stalks its target while unobserved, phase 2 hunts it.
 */
public class WiresentityEntity extends Monster {
    /**
     * Synced to clients; every new entity starts in phase 1, as defineSynchedData sets.
     */
    private static final EntityDataAccessor<Integer> PHASE = SynchedEntityData.defineId(WiresentityEntity.class, EntityDataSerializers.INT);
    /**
     * unobserved counts stalking ticks spent unwatched. A stalkLimit of -1 means a new limit is
     * drawn on the next stalk call. attackCooldown counts down the ticks until the next strike.
     */
    private int unobserved, stalkLimit = -1, attackCooldown;

    public WiresentityEntity(EntityType<? extends Monster> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createAttributes() {
        // The follow range of 96 matches the 96-block search radius used for targets.
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 80.0D).add(Attributes.MOVEMENT_SPEED, 0.35D).add(Attributes.FOLLOW_RANGE, 96.0D);
    }

    public static boolean canSpawn(EntityType<WiresentityEntity> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // All checks must pass, and the roll is drawn only after the others pass. A SPAWN_ROLL of
        // N passes one time in N, so 1 always passes. Random.nextInt throws on a bound of 0 or
        // less, so the setting must be positive.
        return HorrorConfig.NATURAL_SPAWNS.get() && level.getLevel().isNight() && checkMonsterSpawnRules(type, level, spawnType, pos, random) && random.nextInt(HorrorConfig.SPAWN_ROLL.get()) == 0;
    }

    @Override protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); builder.define(PHASE, 1); }

    public int getPhase() { return entityData.get(PHASE); }

    @Override public void tick() {
        super.tick();
        BlockPos below = blockPosition().below();
        // Both its own block and the block under it must be water. Each tick replaces at most that
        // one block, laying a floor under the entity as it goes.
        if (HorrorConfig.WATER_BRIDGE.get() && isInWater() && level().getBlockState(below).is(Blocks.WATER) && EventHooks.canEntityGrief(level(), this))
            level().setBlockAndUpdate(below, Blocks.COBBLESTONE.defaultBlockState());
    }

    @Override protected void customServerAiStep() {
        LivingEntity target = getTarget();
        // On losing the target, the phase drops to 1 and stalkLimit returns to -1, so the next
        // stalk starts a fresh count and limit.
        if (!isValidTarget(target)) {
            if (getPhase() == 2) { entityData.set(PHASE, 1); stalkLimit = -1; }
            getNavigation().stop();
            // The inflated box is a cube, so the distance test trims it to a sphere. A player 90
            // blocks off on both x and z is inside the box but about 127 away, so they are
            // skipped. Comparing squared distances gives the same order as comparing distances.
            target = level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(96), p -> isValidTarget(p) && distanceTo(p) <= 96)
                    .stream().min(Comparator.comparingDouble(this::distanceToSqr)).orElse(null);
            setTarget(target);
            // With no player in range nothing else happens this tick.
            if (target == null) return;
        }
        if (getPhase() == 1) stalk(target); else hunt(target);
    }

    private static boolean isValidTarget(LivingEntity target) {
        return target != null && target.isAlive() && !target.isSpectator() && !(target instanceof Player player && player.isCreative());
    }

    private void stalk(LivingEntity target) {
        // The limit is in ticks, STALK_SECONDS times 20 plus 0 to 200 extra. For 10 seconds that
        // gives 200 to 400 ticks.
        if (stalkLimit < 0) { unobserved = 0; stalkLimit = HorrorConfig.STALK_SECONDS.get() * 20 + random.nextInt(201); }
        double distance = distanceTo(target);
        // Closer than 6 blocks, the hunt starts even while the target is looking.
        if (distance < 6.0D) { startHunt(); return; }
        // While watched it stands still and the counter does not move. Unwatched ticks therefore
        // add up across glances rather than restarting.
        if (isLookedAtBy(target)) { getNavigation().stop(); return; }
        if (++unobserved >= stalkLimit) { startHunt(); return; }
        // It walks in until it is 16 blocks away and then holds there.
        if (distance > 16.0D) getNavigation().moveTo(target, 1.0D); else getNavigation().stop();
    }

    // Looked at: the target's view within about 40 degrees of the Wires' middle, with line of sight.
    private boolean isLookedAtBy(LivingEntity target) {
        // The aim point is the middle of the bounding box's height. Looking straight at that point
        // gives a dot product of 1, and looking at right angles to it gives 0.
        Vec3 toWires = position().add(new Vec3(0, getBbHeight() / 2, 0)).subtract(target.getEyePosition()).normalize();
        return target.getLookAngle().dot(toWires) > 0.75D && target.hasLineOfSight(this);
    }

    private void startHunt() {
        entityData.set(PHASE, 2);
        playSound(TheBrokenProgramm.CHASE_START.get(), 4.0F, 1.0F);
        // The synced phase is set before the sound plays and the coordinator is told.
        ChaseCoordinator.beginFor(this);
    }

    private void hunt(LivingEntity target) {
        // It moves at 1.6 times the base speed, against 1.0 when stalking.
        getNavigation().moveTo(target, 1.6D);
        // After a strike the cooldown of 20 counts down over the next 20 ticks, so the earliest
        // next strike comes 21 ticks later. At 0, no time passes while the target stays 3 or more
        // blocks away.
        if (attackCooldown > 0) attackCooldown--;
        else if (distanceTo(target) < 3.0D) { doHurtTarget(target); attackCooldown = 20; }
    }

    /**
     * The damage comes from config, converted to float. The result is whether target.hurt accepted
     * it.
     */
    @Override public boolean doHurtTarget(Entity target) { return target.hurt(damageSources().mobAttack(this), HorrorConfig.DAMAGE.get().floatValue()); }

    @Override public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        // This acts only if the damage landed and the Wires survived it. getEntity is the entity
        // responsible, so a player's arrow counts the same as a melee hit. A creative or spectator
        // attacker is ignored.
        if (hurt && isAlive() && getPhase() == 1 && source.getEntity() instanceof Player player && isValidTarget(player)) { setTarget(player); startHunt(); }
        return hurt;
    }
}
