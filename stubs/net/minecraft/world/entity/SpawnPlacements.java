// Stand-in
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;

public final class SpawnPlacements{
    public static final Map<EntityType<?>,SpawnPredicate<?>> PREDICATES=new HashMap<>();
    public interface SpawnPredicate<T extends Entity>{boolean test(EntityType<T> type,ServerLevelAccessor level,MobSpawnType spawnType,BlockPos pos,RandomSource random);}

}
