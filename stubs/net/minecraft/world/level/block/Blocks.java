// Stand-in
package net.minecraft.world.level.block;

public final class Blocks{
    public static final Block AIR=new Block(false),WATER=new Block(false),STONE=new Block(true),COBBLESTONE=new Block(true);
}
