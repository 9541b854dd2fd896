// Stand-in
package net.minecraft.client.model.geom;

public record PartPose(float x,float y,float z){
    public static final PartPose ZERO=offset(0F,0F,0F);
    public static PartPose offset(float x,float y,float z){return new PartPose(x,y,z);}
}
