// Stand-in
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;

public abstract class Level{
    public static final ResourceKey<Level> OVERWORLD=ResourceKey.create("dimension","overworld");
    public final RandomSource random=RandomSource.create();
    public final List<Entity> entities=new ArrayList<>();
    private final Map<BlockPos,Block.BlockState> blocks=new HashMap<>();
    private final Map<BlockPos,Integer> blockLight=new HashMap<>();
    private final GameRules gameRules=new GameRules();
    protected long gameTime,dayTime;

    public abstract void playSound(Player except,double x,double y,double z,SoundEvent sound,SoundSource source,float volume,float pitch);
    public ResourceKey<Level> dimension(){return OVERWORLD;}
    public boolean isClientSide(){return false;}
    public long getGameTime(){return gameTime;}
    public long getDayTime(){return dayTime;}
    public void setDayTime(long time){dayTime=time;}
    public void tickTime(){gameTime++;if(gameRules.getBoolean(GameRules.RULE_DAYLIGHT))dayTime++;}
    public boolean isNight(){long time=Math.floorMod(dayTime,24000L);return time>=13000L&&time<23000L;}
    public boolean isDay(){return!isNight();}
    public float getSkyDarken(float partialTick){return isNight()?0.2F:1.0F;}
    public GameRules getGameRules(){return gameRules;}
    /**
     * Fixed at NORMAL; Minecraft reads the difficulty from the level's settings.
     */
    public Difficulty getDifficulty(){return Difficulty.NORMAL;}
    public WorldBorder getWorldBorder(){return new WorldBorder();}
    /**
     * Only the world border is checked here; Minecraft also requires the chunk to be loaded.
     */
    public boolean hasChunkAt(BlockPos pos){return getWorldBorder().isWithinBounds(pos);}
    public Block.BlockState getBlockState(BlockPos pos){return blocks.getOrDefault(pos,Blocks.AIR.defaultBlockState());}
    public boolean setBlockAndUpdate(BlockPos pos,Block.BlockState state){blocks.put(pos,state);return true;}
    public FluidState getFluidState(BlockPos pos){return new FluidState(!getBlockState(pos).is(Blocks.WATER));}
    public void setBlockLight(BlockPos pos,int light){blockLight.put(pos,light);}
    public int getBrightness(LightLayer layer,BlockPos pos){return layer==LightLayer.BLOCK?blockLight.getOrDefault(pos,0):canSeeSky(pos)?15:0;}
    public boolean canSeeSky(BlockPos pos){return getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,pos).getY()<=pos.getY();}
    public BlockPos getHeightmapPos(Heightmap.Types type,BlockPos pos){
        int y=319;
        while(y>=-64&&getBlockState(new BlockPos(pos.getX(),y,pos.getZ())).is(Blocks.AIR))y--;
        return new BlockPos(pos.getX(),y+1,pos.getZ());
    }
    /**
     * Only solid blocks count; entities and the world border are not checked as in Minecraft.
     */
    public boolean noCollision(Entity entity){
        AABB box=entity.getBoundingBox();
        for(int x=(int)Math.floor(box.minX());x<box.maxX();x++)for(int y=(int)Math.floor(box.minY());y<box.maxY();y++)for(int z=(int)Math.floor(box.minZ());z<box.maxZ();z++)
            if(getBlockState(new BlockPos(x,y,z)).getBlock().isSolid())return false;
        return true;
    }
    /**
     * No join event fires and duplicate UUIDs are accepted; Minecraft rejects an entity whose UUID
     * already exists.
     */
    public boolean addFreshEntity(Entity entity){return entities.add(entity);}
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type,AABB box){return getEntitiesOfClass(type,box,entity->true);}
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type,AABB box,Predicate<? super T> filter){
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e->!e.isRemoved()&&e.getBoundingBox().intersects(box)&&filter.test(e)).toList();
    }
    public static class WorldBorder{
        public boolean isWithinBounds(BlockPos pos){return Math.abs(pos.getX())< 29999984&&Math.abs(pos.getZ())< 29999984;}
    }
    public static record FluidState(boolean isEmpty){}
}
