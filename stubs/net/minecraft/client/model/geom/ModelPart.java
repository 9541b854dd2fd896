// Stand-in
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public class ModelPart{
    public float x,y,z,xRot,yRot,zRot;
    private final int cubes;
    private final Map<String,ModelPart> children;
    public ModelPart(int cubes,Map<String,ModelPart> children){this.cubes=cubes;this.children=children;}
    public ModelPart getChild(String name){return children.get(name);}
    /**
     * This applies no rotation here, while Minecraft also rotates by the part's angles.
     */
    public void translateAndRotate(PoseStack pose){pose.translate(x/16F,y/16F,z/16F);}
    public void render(PoseStack pose,VertexConsumer buffer,int light,int overlay,int color){
        pose.pushPose();
        translateAndRotate(pose);
        buffer.quads+=6*cubes;
        for(ModelPart child:children.values())child.render(pose,buffer,light,overlay,color);
        pose.popPose();
    }
}
