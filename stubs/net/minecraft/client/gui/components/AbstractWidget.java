// Stand-in
package net.minecraft.client.gui.components;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget{
    public final int x,y,width,height;
    private Component message;
    public boolean active=true;
    protected AbstractWidget(int x,int y,int width,int height,Component message){this.x=x;this.y=y;this.width=width;this.height=height;this.message=message;}
    public Component getMessage(){return message;}
    public void setMessage(Component message){this.message=message;}
    /**
     * This ignores the tooltip here, while Minecraft stores it and shows it on hover.
     */
    public void setTooltip(Tooltip tooltip){}
    public void render(GuiGraphics graphics){graphics.drawCenteredString(Minecraft.getInstance().font,message,x+width/2,y+(height-8)/2,active?0xFFFFFF:0xA0A0A0);}
    public boolean mouseClicked(double mx,double my,int button){if(!active||mx<x||my<y||mx>=x+width||my>=y+height)return false;onClick(mx,my);return true;}
    protected abstract void onClick(double mx,double my);
}
