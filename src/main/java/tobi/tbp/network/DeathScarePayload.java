/*
 * Carries one long seed from server to client to start the death jumpscare. STREAM_CODEC writes
 * and reads it as a single LONG field. register adds the payload under protocol version 1 for the
 * play phase, and the handler passes the seed to DeathJumpscare.start.
 */
package tobi.tbp.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import tobi.tbp.TheBrokenProgramm;
import tobi.tbp.client.DeathJumpscare;

public record DeathScarePayload(long seed) implements CustomPacketPayload {
    public static final Type<DeathScarePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(TheBrokenProgramm.MODID, "death_scare"));
    /**
     * The codec reads the field with seed and rebuilds the record with the canonical constructor.
     * The value travels as all 8 bytes of the long.
     */
    public static final StreamCodec<ByteBuf, DeathScarePayload> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.LONG, DeathScarePayload::seed, DeathScarePayload::new);

    @Override public Type<DeathScarePayload> type() { return TYPE; }

    /**
     * Both sides must register under the same version string, here 1, for the payload to be
     * accepted.
     */
    public static void register(RegisterPayloadHandlersEvent event) { event.registrar("1").playToClient(TYPE, STREAM_CODEC, (payload, context) -> DeathJumpscare.start(payload.seed())); }
}
