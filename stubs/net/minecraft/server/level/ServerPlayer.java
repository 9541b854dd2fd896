// Stand-in
package net.minecraft.server.level;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import java.util.function.*;
import net.minecraft.client.*;

public class ServerPlayer extends Player{
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection=new ServerGamePacketListenerImpl(this);
    public ServerPlayer(MinecraftServer server,ServerLevel level){super(level);this.server=server;}
    public ServerLevel serverLevel(){return(ServerLevel)level();}
    public void setGameMode(GameType mode){gameMode=mode;}
    @Override public void displayClientMessage(Component message,boolean actionBar){connection.send(mc->mc.setOverlayMessage(message));}
    public static class ServerGamePacketListenerImpl{
        private final ServerPlayer player;
        public boolean connected;
        public ServerGamePacketListenerImpl(ServerPlayer player){this.player=player;}
        public boolean isAcceptingMessages(){return connected;}
        /**
         * This runs the callback at once on the local client instead of sending a packet.
         */
        public void send(Consumer<Minecraft> onClient){Minecraft mc=Minecraft.getInstance();if(connected&&mc.player==player)onClient.accept(mc);}
    }
}
