// Stand-in
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.io.*;
import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public abstract class MobRenderer<T extends Mob,M extends EntityModel<T>>{
    protected final M model;
    public MobRenderer(EntityRendererProvider.Context context,M model,float shadowRadius){this.model=model;}
    public abstract ResourceLocation getTextureLocation(T entity);
    public void render(T entity,float yaw,float partialTick,PoseStack pose,MultiBufferSource buffers,int light){
        ResourceLocation texture=getTextureLocation(entity);
        // This throws on a missing texture, where Minecraft draws its missing-texture pattern.
        try{Minecraft.getInstance().getResourceManager().open(texture).close();}catch(IOException e){throw new UncheckedIOException("Missing texture "+texture,e);}
        pose.pushPose();
        pose.scale(-1F,-1F,1F);
        pose.translate(0F,-1.501F,0F);
        // Limb swing and head yaw are always zero here.
        model.setupAnim(entity,0F,0F,entity.tickCount+partialTick,0F,entity.getXRot());
        model.renderToBuffer(pose,buffers.getBuffer(RenderType.entityCutoutNoCull(texture)),light,OverlayTexture.NO_OVERLAY,-1);
        pose.popPose();
    }
}
