/*
 * Builds a two-cube mesh for the Wires and turns the head cube with the entity's yaw and pitch.
 * createBodyLayer describes the mesh on a 64 by 64 texture. The constructor receives the baked
 * root and fetches both parts by the names used there, so those names must stay in step.
 * renderToBuffer draws the body and then the head with the light, overlay and colour it is given.
 */
package tobi.tbp.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * A body filling the hitbox; the jumpscare draws eyes and mouth on the head's z = -2 face.
 */
public class Modelwires_<T extends Entity> extends EntityModel<T> {
    /**
     * The renderer bakes the model from this key, so the layer must be registered under the same
     * location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("thebrokenprogramm", "modelwires_"), "main");
    public final ModelPart head;
    private final ModelPart body;

    public Modelwires_(ModelPart root) {
        this.head = root.getChild("head");
        this.body = root.getChild("body");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // Corner (-12, -48, -12) with size 24, 72, 24 spans y from -48 to 24 and x and z from -12
        // to 12. At 16 units per block that is 1.5 blocks wide and 4.5 tall, with its base at y
        // 24, where entity models put the ground.
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-12.0F, -48.0F, -12.0F, 24.0F, 72.0F, 24.0F), PartPose.ZERO);
        // The pivot (6, -4.5, -12) plus this box puts the cube at x -4 to 4, y -20.5 to -12.5 and
        // z -14 to -6. It lies inside the body except for its front 2 units, so its z = -2 face
        // sits 2 units ahead of the body's z -12 face.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-10.0F, -16.0F, -2.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(6.0F, -4.5F, -12.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees become radians, so a yaw of 90 gives about 1.571. The turn happens about the
        // pivot at x 6, not the cube's centre at x 0, so the head also swings sideways.
        head.yRot = netHeadYaw * ((float) Math.PI / 180F);
        head.xRot = headPitch * ((float) Math.PI / 180F);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
        head.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
    }
}
