/*
 * Drives the mod's post-processing chain once per frame at the AFTER_LEVEL stage, using static
 * state shared across frames: the chain, the preset and bloom variant it was built for, the last
 * framebuffer size, and a failure flag with its message. render builds the chain on demand,
 * rebuilds it when the preset or bloom choice changes, and resizes it when the main target changes
 * size. It then pushes uniforms from settings, level, projection and other client state, and runs
 * the chain. Any exception closes the chain and sets failed, which stops rendering until reset is
 * called.
 */
package tobi.tbp.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.logging.LogUtils;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4f;

public final class HorrorShader {
    private static PostChain chain;
    private static ShaderSettings.Preset loaded;private static boolean loadedBloom;private static boolean failed;private static String error="";
    private static int width,height;
    private static long renderedFrames;private static float clock;
    /**
     * Width and height are set to -1 so the next render always resizes the freshly built chain.
     */
    public static void reset(){if(chain!=null)chain.close();chain=null;loaded=null;failed=false;error="";height=-1;width=-1;}
    public static boolean failed(){return failed;}
    public static String error(){return error;}
    public static boolean active(){return chain!=null&&!failed&&ShaderSettings.current.enabled;}
    public static long renderedFrames(){return renderedFrames;}
    public static void render(RenderLevelStageEvent event){
        if(event.getStage()!=RenderLevelStageEvent.Stage.AFTER_LEVEL)return;
        Minecraft mc=Minecraft.getInstance();ShaderSettings cfg=ShaderSettings.current;
        if(mc.level==null||mc.player==null||failed)return;
        // Turning the effect off releases the chain instead of keeping it loaded.
        if(!cfg.enabled){if(chain!=null)reset();return;}
        RenderTarget main=mc.getMainRenderTarget();if(main.width<1||main.height<1)return;
        // Bloom only applies from MEDIUM upward; POTATO and LOW never get it, whatever the bloom
        // setting is.
        try{boolean bloom=cfg.bloom&&cfg.preset.ordinal()>=ShaderSettings.Preset.MEDIUM.ordinal();
            if(chain==null||loaded!=cfg.preset||loadedBloom!=bloom){reset();
                // The resource name is the lowercased preset plus "_nobloom" for MEDIUM or higher
                // with bloom off, so HIGH without bloom loads high_nobloom.json and LOW always
                // loads low.json.
                String name=cfg.preset.name().toLowerCase(Locale.ROOT)+(cfg.preset.ordinal()>=ShaderSettings.Preset.MEDIUM.ordinal()&&!bloom?"_nobloom":"");
                chain=new PostChain(mc.getTextureManager(),mc.getResourceManager(),main,ResourceLocation.fromNamespaceAndPath("thebrokenprogramm","shaders/post/"+name+".json"));
                loaded=cfg.preset;loadedBloom=bloom;}
            if(main.width!=width||main.height!=height){width=main.width;height=main.height;chain.resize(width,height);
                // Bloom buffers are downscaled by 2 on ULTRA and by 4 otherwise, with a minimum of
                // 1 pixel; 1920x1080 on HIGH gives 480x270.
                if(bloom){int div=cfg.preset==ShaderSettings.Preset.ULTRA?2:4;chain.getTempTarget("bloom_a").resize(Math.max(1,width/div),Math.max(1,height/div),Minecraft.ON_OSX);chain.getTempTarget("bloom_b").resize(Math.max(1,width/div),Math.max(1,height/div),Minecraft.ON_OSX);}}
            // Game time wraps every 72000 ticks before adding the partial tick and dividing by 20,
            // so Clock is seconds in the range 0–3600, which keeps float precision bounded.
            float partial=event.getPartialTick().getGameTimeDeltaPartialTick(true);clock=((mc.level.getGameTime()%72000L)+partial)/20f;
            chain.setUniform("Intensity",cfg.intensity);chain.setUniform("Brightness",cfg.brightness);chain.setUniform("Grain",cfg.grain?1f:0f);
            chain.setUniform("Flicker",cfg.flicker?1f:0f);chain.setUniform("Distortion",cfg.distortion?1f:0f);
            // Switching fog off sends density 0 rather than the stored slider value.
            chain.setUniform("FogDensity",cfg.fog?cfg.fogDensity:0f);chain.setUniform("Bloom",bloom?1f:0f);
            chain.setUniform("Threat",ClientHorror.dread());chain.setUniform("Chase",ClientChase.blend());chain.setUniform("Impact",ClientChase.impact());chain.setUniform("Pulse",ClientHorror.pulse(partial));chain.setUniform("Flashlight",ClientHorror.flashlight()?1f:0f);
            chain.setUniform("Night",1f-mc.level.getSkyDarken(partial));chain.setUniform("Clock",clock);
            // Individual projection entries are passed as separate float uniforms.
            Matrix4f projection=event.getProjectionMatrix();chain.setUniform("ProjectionA",projection.m22());chain.setUniform("ProjectionB",projection.m32());
            chain.setUniform("ProjectionX",projection.m00());chain.setUniform("ProjectionY",projection.m11());
            // Blending and depth writes are switched off before process so the chain's full-screen
            // passes neither blend nor touch depth; renderedFrames counts only successful runs.
            RenderSystem.disableBlend();RenderSystem.disableDepthTest();RenderSystem.depthMask(false);RenderSystem.resetTextureMatrix();chain.process(0f);renderedFrames++;
        }catch(Exception e){LogUtils.getLogger().error("Horror shader disabled after render failure. F8 shows status; F6 toggles/retries.",e);error=e.getMessage()==null?e.getClass().getSimpleName():e.getMessage();if(chain!=null)chain.close();chain=null;failed=true;}
        finally{main.bindWrite(true);RenderSystem.enableDepthTest();RenderSystem.depthMask(true);RenderSystem.disableBlend();RenderSystem.setShaderColor(1,1,1,1);}
    }
}
