// Stand-in
package net.minecraft.world.entity.monster;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Monster extends Mob{
    protected Monster(EntityType<? extends Monster> type,Level level){super(type,level);}
    public static AttributeSupplier.Builder createMonsterAttributes(){return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH,20).add(Attributes.MOVEMENT_SPEED,0.25).add(Attributes.FOLLOW_RANGE,16).add(Attributes.ATTACK_DAMAGE,2);}
    public static boolean checkMonsterSpawnRules(EntityType<? extends Monster> type,ServerLevelAccessor accessor,MobSpawnType spawnType,BlockPos pos,RandomSource random){
        ServerLevel level=accessor.getLevel();
        // Only block light must be zero; Minecraft also tests sky light randomly.
        return level.getDifficulty()!=Difficulty.PEACEFUL&&level.getBrightness(LightLayer.BLOCK,pos)==0&&level.getBlockState(pos.below()).isValidSpawn(level,pos.below(),type);
    }
}
