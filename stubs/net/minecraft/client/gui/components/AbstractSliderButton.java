// Stand-in
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

public abstract class AbstractSliderButton extends AbstractWidget{
    protected double value;
    public AbstractSliderButton(int x,int y,int width,int height,Component message,double value){super(x,y,width,height,message);this.value=value;}
    /**
     * applyValue runs even for an unchanged value; Minecraft skips it then.
     */
    @Override protected void onClick(double mx,double my){value=Math.clamp((mx-(x+4))/(width-8),0.0,1.0);applyValue();updateMessage();}
    protected abstract void updateMessage();
    protected abstract void applyValue();
}
