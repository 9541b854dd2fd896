// Stand-in
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.server.*;
import net.neoforged.neoforge.event.tick.*;
import net.minecraft.client.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.event.entity.player.*;

public class MinecraftServer{
    private final PlayerList playerList=new PlayerList();
    private final ServerLevel overworld=new ServerLevel(this);
    public ServerLevel overworld(){return overworld;}
    public PlayerList getPlayerList(){return playerList;}
    public void tickServer(){
        overworld.tickTime();
        for(Entity entity:List.copyOf(overworld.entities))if(!(entity instanceof Player)&&!entity.isRemoved())entity.tick();
        for(ServerPlayer player:List.copyOf(playerList.getPlayers())){player.tick();NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));}
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
    }
    /**
     * This only posts the event here, while Minecraft also saves and closes the worlds.
     */
    public void stopServer(){NeoForge.EVENT_BUS.post(new ServerStoppedEvent());}
    public static class PlayerList{
        private final List<ServerPlayer> players=new ArrayList<>();
        public List<ServerPlayer> getPlayers(){return players;}
        public ServerPlayer placeNewPlayer(ServerPlayer player){players.add(player);player.serverLevel().addFreshEntity(player);player.connection.connected=true;return player;}
        public void remove(ServerPlayer player){NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));player.connection.connected=false;players.remove(player);player.discard();}
        /**
         * This only refills health here, while Minecraft builds a new player entity.
         */
        public void respawn(ServerPlayer player){player.setHealth(player.getMaxHealth());player.connection.send(Minecraft::handleRespawn);}
        public void broadcastAll(ClientboundSetTimePacket packet,ResourceKey<Level> dimension){for(ServerPlayer p:players)if(p.level().dimension()==dimension)p.connection.send(mc->mc.level.setDayTime(packet.dayTime()));}
    }
}
