/*
 * Carries one boolean from server to client saying whether a chase is running. STREAM_CODEC writes
 * and reads it as a single BOOL field. register adds the payload under protocol version 1 for the
 * play phase, and the handler passes the received flag to ClientChase.setChasing.
 */
package tobi.tbp.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import tobi.tbp.TheBrokenProgramm;
import tobi.tbp.client.ClientChase;

public record ChaseStatePayload(boolean active) implements CustomPacketPayload {
    public static final Type<ChaseStatePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(TheBrokenProgramm.MODID, "chase_state"));
    /**
     * The codec reads the field with active and rebuilds the record with the canonical
     * constructor, so new fields would have to be added to both.
     */
    public static final StreamCodec<ByteBuf, ChaseStatePayload> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.BOOL, ChaseStatePayload::active, ChaseStatePayload::new);

    @Override public Type<ChaseStatePayload> type() { return TYPE; }

    /**
     * Both sides must register under the same version string, here 1, for the payload to be
     * accepted.
     */
    public static void register(RegisterPayloadHandlersEvent event) { event.registrar("1").playToClient(TYPE, STREAM_CODEC, (payload, context) -> ClientChase.setChasing(payload.active())); }
}
