// Stand-in
package net.minecraft.world.entity.ai.attributes;

public final class Attributes{
    public static final String MAX_HEALTH="generic.max_health",MOVEMENT_SPEED="generic.movement_speed",FOLLOW_RANGE="generic.follow_range",ATTACK_DAMAGE="generic.attack_damage";
}
