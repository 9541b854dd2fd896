// Stand-in
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen{
    protected final Component title;
    protected Minecraft minecraft;
    protected Minecraft.Font font;
    public int width,height;
    public final List<AbstractWidget> renderables=new ArrayList<>();
    protected Screen(Component title){this.title=title;}
    public final void init(Minecraft minecraft,int width,int height){this.minecraft=minecraft;font=minecraft.font;this.width=width;this.height=height;rebuildWidgets();}
    protected void init(){}
    protected void rebuildWidgets(){renderables.clear();init();}
    protected <T extends AbstractWidget> T addRenderableWidget(T widget){renderables.add(widget);return widget;}
    public void render(GuiGraphics graphics,int mx,int my,float partialTick){for(AbstractWidget widget:renderables)widget.render(graphics);}
    /**
     * Clicks go to renderables in order and set no focus, unlike Minecraft, which walks children()
     * and focuses the widget hit.
     */
    public boolean mouseClicked(double mx,double my,int button){for(AbstractWidget widget:List.copyOf(renderables))if(widget.mouseClicked(mx,my,button))return true;return false;}
    public void onClose(){minecraft.setScreen(null);}
    public boolean isPauseScreen(){return true;}
}
