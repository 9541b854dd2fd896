// Stand-in
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.sounds.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity{
    public GameType gameMode=GameType.SURVIVAL;
    protected Player(Level level){super(EntityType.PLAYER,level);}
    public boolean isCreative(){return gameMode==GameType.CREATIVE;}
    @Override public boolean isSpectator(){return gameMode==GameType.SPECTATOR;}
    /**
     * Always empty here; Minecraft returns the stack held in that hand.
     */
    public ItemStack getItemInHand(InteractionHand hand){return ItemStack.EMPTY;}
    public void displayClientMessage(Component message,boolean actionBar){}
    @Override public SoundSource getSoundSource(){return SoundSource.PLAYERS;}
}
