// Stand-in
package net.minecraft.network.codec;

import io.netty.buffer.*;

public interface ByteBufCodecs{
    StreamCodec<ByteBuf,Boolean> BOOL=StreamCodec.of(ByteBuf::writeBoolean,ByteBuf::readBoolean);
    StreamCodec<ByteBuf,Long> LONG=StreamCodec.of(ByteBuf::writeLong,ByteBuf::readLong);
}
