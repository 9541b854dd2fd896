// Stand-in
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public class LivingDeathEvent extends Event implements ICancellableEvent{
    private final LivingEntity entity;
    /**
     * Drops the damage source; NeoForge keeps it.
     */
    public LivingDeathEvent(LivingEntity entity,DamageSource source){this.entity=entity;}
    public LivingEntity getEntity(){return entity;}
}
