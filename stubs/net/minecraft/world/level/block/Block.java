// Stand-in
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Block{
    final boolean solid;
    private final BlockState state=new BlockState(this);
    Block(boolean solid){this.solid=solid;}
    public BlockState defaultBlockState(){return state;}
    public boolean isSolid(){return solid;}
    public record BlockState(Block getBlock){
        public boolean is(Block block){return getBlock==block;}
        /**
         * Any solid block allows spawning here; Minecraft checks more.
         */
        public boolean isValidSpawn(Level level,BlockPos pos,EntityType<?> type){return getBlock.isSolid();}
    }
}
