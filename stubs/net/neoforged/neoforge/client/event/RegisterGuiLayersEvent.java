// Stand-in
package net.neoforged.neoforge.client.event;

import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterGuiLayersEvent extends Event{
    public void registerAboveAll(ResourceLocation id,BiConsumer<GuiGraphics,Minecraft.DeltaTracker> layer){Minecraft.getInstance().guiLayers.add(layer);}
}
