// Stand-in
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.registration.*;

public final class PacketDistributor{
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player,T payload){
        var registration=(PayloadRegistrar.Registration<T>)PayloadRegistrar.PLAY_TO_CLIENT.get(payload.type());
        ByteBuf buffer=Unpooled.buffer();
        registration.codec().encode(buffer,payload);
        // Decodes and runs the client handler locally.
        player.connection.send(mc->registration.handler().accept(registration.codec().decode(buffer),new PayloadRegistrar.IPayloadContext(){}));
    }
}
