// Stand-in
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource{
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource{
        public final Map<RenderType,VertexConsumer> buffers=new LinkedHashMap<>();
        @Override public VertexConsumer getBuffer(RenderType type){return buffers.computeIfAbsent(type,t->new VertexConsumer());}
    }
}
