// Stand-in
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;
import org.joml.Matrix4f;

public class RenderLevelStageEvent extends Event{
    public enum Stage{AFTER_LEVEL}
    private final Minecraft.DeltaTracker partialTick;
    private final Matrix4f projection;
    public RenderLevelStageEvent(Minecraft.DeltaTracker partialTick,Matrix4f projection){this.partialTick=partialTick;this.projection=projection;}
    /**
     * Always AFTER_LEVEL here; NeoForge fires this event once per stage.
     */
    public Stage getStage(){return Stage.AFTER_LEVEL;}
    public Minecraft.DeltaTracker getPartialTick(){return partialTick;}
    public Matrix4f getProjectionMatrix(){return projection;}
}
