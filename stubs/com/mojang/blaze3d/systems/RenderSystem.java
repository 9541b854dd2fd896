// Stand-in
package com.mojang.blaze3d.systems;

/**
 * Every method here leaves render state untouched, while Minecraft's RenderSystem changes the
 * OpenGL state.
 */
public final class RenderSystem{
    public static void disableBlend(){}
    public static void disableDepthTest(){}
    public static void enableDepthTest(){}
    public static void depthMask(boolean write){}
    public static void resetTextureMatrix(){}
    public static void setShaderColor(float r,float g,float b,float a){}
}
