// Stand-in
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.*;
import net.neoforged.bus.api.*;

public class RegisterSpawnPlacementsEvent extends Event{
    public enum Operation{REPLACE}
    /**
     * Keeps only the predicate; placement, heightmap and operation ignored.
     */
    public <T extends Entity> void register(EntityType<T> type,SpawnPlacementTypes placement,Heightmap.Types heightmap,SpawnPlacements.SpawnPredicate<T> predicate,Operation operation){SpawnPlacements.PREDICATES.put(type,predicate);}
}
