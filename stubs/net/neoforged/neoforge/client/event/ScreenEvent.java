// Stand-in
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.neoforged.bus.api.*;

public abstract class ScreenEvent extends Event{
    private final Screen screen;
    protected ScreenEvent(Screen screen){this.screen=screen;}
    public Screen getScreen(){return screen;}
    public static class Render{
        public static class Post extends ScreenEvent{
            private final GuiGraphics graphics;
            /**
             * Mouse position and partial tick are dropped, so nothing reads them back.
             */
            public Post(Screen screen,GuiGraphics graphics,int mouseX,int mouseY,float partialTick){super(screen);this.graphics=graphics;}
            public GuiGraphics getGuiGraphics(){return graphics;}
        }
    }
    public static class MouseButtonPressed{
        public static class Pre extends ScreenEvent implements ICancellableEvent{public Pre(Screen screen,double mouseX,double mouseY,int button){super(screen);}}
    }
}
