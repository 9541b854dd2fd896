// Stand-in
package com.mojang.blaze3d.vertex;

import org.joml.*;

/**
 * All methods are empty here; Minecraft's PoseStack keeps and transforms a stack of matrices.
 */
public class PoseStack{
    public void pushPose(){}
    public void popPose(){}
    public void translate(float x,float y,float z){}
    public void scale(float x,float y,float z){}
    public void mulPose(Quaternionf rotation){}
}
