/*
 * Draws every Wires with the Modelwires_ mesh baked from its registered layer and one fixed
 * texture for all of them.
 */
package tobi.tbp.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import tobi.tbp.client.model.Modelwires_;
import tobi.tbp.entity.WiresentityEntity;

public class WiresentityRenderer extends MobRenderer<WiresentityEntity, Modelwires_<WiresentityEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("thebrokenprogramm", "textures/entities/wiresentity.png");

    /**
     * The 0.9 passed to MobRenderer is the shadow radius in blocks. The layer has to be registered
     * before this runs or baking fails.
     */
    public WiresentityRenderer(EntityRendererProvider.Context context) { super(context, new Modelwires_<>(context.bakeLayer(Modelwires_.LAYER_LOCATION)), 0.9F); }

    @Override public ResourceLocation getTextureLocation(WiresentityEntity entity) { return TEXTURE; }
}
