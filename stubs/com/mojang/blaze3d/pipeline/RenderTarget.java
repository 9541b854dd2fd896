// Stand-in
package com.mojang.blaze3d.pipeline;

public class RenderTarget{
    public int width,height;
    public RenderTarget(int width,int height){this.width=width;this.height=height;}
    public void resize(int width,int height,boolean clearError){this.width=width;this.height=height;}
    /**
     * Binds nothing in this stub, while Minecraft binds the framebuffer for drawing.
     */
    public void bindWrite(boolean setViewport){}
}
