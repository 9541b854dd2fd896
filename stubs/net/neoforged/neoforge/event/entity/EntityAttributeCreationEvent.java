// Stand-in
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.neoforged.bus.api.*;

public class EntityAttributeCreationEvent extends Event{
    /**
     * A repeated type overwrites here; NeoForge throws on duplicates.
     */
    public void put(EntityType<? extends LivingEntity> type,AttributeSupplier attributes){type.attributes=attributes;}
}
