// Stand-in
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public record RenderType(String name,ResourceLocation texture){
    public static RenderType entityCutoutNoCull(ResourceLocation texture){return new RenderType("entity_cutout_no_cull",texture);}
    public static RenderType eyes(ResourceLocation texture){return new RenderType("eyes",texture);}
}
