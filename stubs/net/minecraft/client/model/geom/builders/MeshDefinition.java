// Stand-in
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public class MeshDefinition{
    private final PartDefinition root=new PartDefinition(0,PartPose.ZERO);
    public PartDefinition getRoot(){return root;}
}
