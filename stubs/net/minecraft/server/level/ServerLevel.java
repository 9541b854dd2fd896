// Stand-in
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level implements ServerLevelAccessor{
    private final MinecraftServer server;
    public ServerLevel(MinecraftServer server){this.server=server;}
    public MinecraftServer getServer(){return server;}
    @Override public ServerLevel getLevel(){return this;}
    public List<ServerPlayer> players(){return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();}
    public final List<ParticleTypes.ParticleOptions> particles=new ArrayList<>();
    @Override public void playSound(Player except,double x,double y,double z,SoundEvent sound,SoundSource source,float volume,float pitch){
        // This sends to every player but except, with no range check, unlike Minecraft.
        for(ServerPlayer player:players())if(player!=except)player.connection.send(mc->playLocalSound(x,y,z,sound,source,volume,pitch,false));
    }
    public void playLocalSound(double x,double y,double z,SoundEvent sound,SoundSource source,float volume,float pitch,boolean distanceDelay){
        Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(sound.getLocation(),source,volume,pitch,random,false,0,SoundInstance.Attenuation.LINEAR,x,y,z,false));
    }
    public void addParticle(ParticleTypes.ParticleOptions particle,double x,double y,double z,double dx,double dy,double dz){particles.add(particle);}
}
