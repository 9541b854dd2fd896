// Stand-in
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;

public class PayloadRegistrar{
    public static final Map<CustomPacketPayload.Type<?>,Registration<?>> PLAY_TO_CLIENT=new HashMap<>();
    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf,T> codec,BiConsumer<T,IPayloadContext> handler){}
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,StreamCodec<? super ByteBuf,T> codec,BiConsumer<T,IPayloadContext> handler){PLAY_TO_CLIENT.put(type,new Registration<>(codec,handler));return this;}
    /**
     * Empty here; NeoForge's context offers the player and reply methods.
     */
    public static interface IPayloadContext{}
}
