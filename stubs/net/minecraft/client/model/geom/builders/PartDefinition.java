// Stand-in
package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

public class PartDefinition{
    private final int cubes;
    private final PartPose pose;
    private final Map<String,PartDefinition> children=new LinkedHashMap<>();
    PartDefinition(int cubes,PartPose pose){this.cubes=cubes;this.pose=pose;}
    public PartDefinition addOrReplaceChild(String name,CubeListBuilder cubes,PartPose pose){PartDefinition child=new PartDefinition(cubes.cubes,pose);children.put(name,child);return child;}
    ModelPart bake(){
        Map<String,ModelPart> baked=new LinkedHashMap<>();
        children.forEach((name,child)->baked.put(name,child.bake()));
        ModelPart part=new ModelPart(cubes,baked);
        part.x=pose.x();part.y=pose.y();part.z=pose.z();
        return part;
    }
}
