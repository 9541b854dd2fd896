// Stand-in
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public final class Registries{
    public static final ResourceKey<SoundEvent> SOUND_EVENT=ResourceKey.create("root","sound_event");
    public static final ResourceKey<EntityType<?>> ENTITY_TYPE=ResourceKey.create("root","entity_type");
    public static final ResourceKey<Item> ITEM=ResourceKey.create("root","item");
}
