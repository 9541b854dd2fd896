// Stand-in
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;

public class GuiGraphics{
    public final List<String> strings=new ArrayList<>();
    private final PoseStack pose=new PoseStack();
    private final MultiBufferSource.BufferSource buffers;
    public GuiGraphics(MultiBufferSource.BufferSource buffers){this.buffers=buffers;}
    /**
     * This is a fixed size here, where Minecraft returns the scaled window size.
     */
    public int guiWidth(){return 480;}
    public int guiHeight(){return 270;}
    public PoseStack pose(){return pose;}
    public MultiBufferSource.BufferSource bufferSource(){return buffers;}
    public void flush(){}
    public void fill(int x1,int y1,int x2,int y2,int color){}
    public void fillGradient(int x1,int y1,int x2,int y2,int colorFrom,int colorTo){}
    public void drawCenteredString(Minecraft.Font font,Component text,int x,int y,int color){strings.add(text.getString());}
    public void renderTooltip(Minecraft.Font font,Component text,int x,int y){strings.add(text.getString());}
}
