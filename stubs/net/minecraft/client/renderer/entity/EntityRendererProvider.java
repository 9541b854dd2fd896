// Stand-in
package net.minecraft.client.renderer.entity;

import net.minecraft.client.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public interface EntityRendererProvider<T extends Entity>{
    MobRenderer<?,?> create(Context context);

    class Context{
        private final Minecraft.EntityModelSet models;
        public Context(Minecraft.EntityModelSet models){this.models=models;}
        public ModelPart bakeLayer(ModelLayerLocation layer){return models.bakeLayer(layer);}
    }
}
