/*
 * Builds the mod's config spec once, in the static initializer, and exposes each value as a
 * constant whose get() other classes read at runtime. Entries appear in the order they are
 * defined, each with a key, a default and, for numbers, an allowed range.
 */
package tobi.tbp;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class HorrorConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.BooleanValue NATURAL_SPAWNS;
    public static final ModConfigSpec.BooleanValue ENCOUNTERS;
    public static final ModConfigSpec.BooleanValue WATER_BRIDGE;
    public static final ModConfigSpec.BooleanValue DEATH_SCARE;
    public static final ModConfigSpec.DoubleValue DAMAGE;
    public static final ModConfigSpec.IntValue SPAWN_ROLL;
    public static final ModConfigSpec.IntValue ENCOUNTER_SECONDS;
    public static final ModConfigSpec.IntValue STALK_SECONDS;

    static {
        // Every value must be defined before build() is called, so SPEC is assigned last.
        var b = new ModConfigSpec.Builder();
        NATURAL_SPAWNS = b.comment("Allow rare Wires natural spawns at night.").define("naturalSpawns", true);
        // HorrorDirector only runs encounters when this and naturalSpawns are both enabled.
        ENCOUNTERS = b.comment("Allow the director to place one stalker behind isolated survival players at night. Respects doMobSpawning.").define("stalkerEncounters", true);
        // Read in seconds and multiplied by 20 for ticks, so the default 180 is 3600 ticks.
        ENCOUNTER_SECONDS = b.comment("Minimum seconds between encounter attempts per player; first attempt is delayed too.").defineInRange("encounterIntervalSeconds", 180, 60, 3600);
        // The default of 8.0 is four hearts.
        DAMAGE = b.comment("Two damage points equal one heart.").defineInRange("attackDamage", 8.0, 0.0, 1000.0);
        // With the default 24, about 4.2% of eligible attempts succeed.
        SPAWN_ROLL = b.comment("One in N eligible natural spawn attempts succeeds.").defineInRange("spawnRoll", 24, 1, 10000);
        WATER_BRIDGE = b.comment("Place persistent cobblestone below Wires on water contact. Respects mobGriefing and entity griefing events.").define("waterBridge", true);
        DEATH_SCARE = b.comment("Send a short Wires jumpscare on actual player deaths, regardless of cause.").define("deathJumpscare", true);
        // Default 35 seconds; the range keeps it between 10 and 300.
        STALK_SECONDS = b.comment("Unobserved stalking seconds before a possible hunt, plus 0-10 seconds random delay. Close approach or hitting Wires provokes immediately.").defineInRange("stalkDurationSeconds", 35, 10, 300);
        SPEC = b.build();
    }
}
