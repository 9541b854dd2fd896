/*
 * Settings screen with two tabs that edit the shared ShaderSettings.current object directly
 * through lambdas. Clicking a tab sets the atmosphere flag and calls rebuildWidgets, which runs
 * init again so only that tab's widgets exist. Toggle buttons save the settings file on every
 * click, while sliders only change fields, which are written when onClose saves. The render pass
 * adds a status line based on HorrorShader's state, with its error text as a hover tooltip.
 */
package tobi.tbp.client;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class HorrorSettingsScreen extends Screen {
    private final Screen parent;
    /**
     * False shows the image tab and true the atmosphere tab; it is a field so it survives the
     * rebuildWidgets call that re-runs init.
     */
    private boolean atmosphere;
    public HorrorSettingsScreen(Screen parent){super(Component.translatable("tbp.settings"));this.parent=parent;}
    private Component label(String key,boolean value){return Component.translatable(key).append(": ").append(Component.translatable(value?"options.on":"options.off"));}
    /**
     * Each click reads the value through get, stores its inverse through set, saves, then relabels
     * from get so the label shows what was stored. The tooltip key is the label key plus ".tip".
     */
    private void toggle(int x,int y,int w,String key,BooleanSupplier get,Consumer<Boolean> set){
        var b=Button.builder(label(key,get.getAsBoolean()),button->{set.accept(!get.getAsBoolean());ShaderSettings.current.save();button.setMessage(label(key,get.getAsBoolean()));}).bounds(x,y,w,20).build();
        b.setTooltip(Tooltip.create(Component.translatable(key+".tip")));addRenderableWidget(b);
    }
    @Override protected void init(){
        // Layout keeps a 10 px margin and caps the width at 340, with two columns and a 4 px gap;
        // for width 400 this gives w=340, x=30, half=168, right=202, and for width 200 it gives
        // w=180, x=10, half=88, right=102.
        var c=ShaderSettings.current;int w=Math.min(340,width-20),x=(width-w)/2,half=(w-4)/2,right=x+half+4;
        addRenderableWidget(Button.builder(Component.translatable("tbp.tab.image"),b->{atmosphere=false;rebuildWidgets();}).bounds(x,34,half,20).build());
        addRenderableWidget(Button.builder(Component.translatable("tbp.tab.atmosphere"),b->{atmosphere=true;rebuildWidgets();}).bounds(right,34,half,20).build());
        if(!atmosphere){
            // Resetting the shader closes the current chain and clears any failure flag, so
            // switching the effect on again also retries after an error.
            toggle(x,60,half,"tbp.enabled",()->c.enabled,v->{c.enabled=v;HorrorShader.reset();});
            // The preset cycles by ordinal modulo the enum size, so ULTRA wraps to POTATO; the
            // shader is reset so the next frame builds the chain for the new preset.
            Button preset=Button.builder(Component.literal("Preset: "+c.preset),b->{c.preset=ShaderSettings.Preset.values()[(c.preset.ordinal()+1)%ShaderSettings.Preset.values().length];HorrorShader.reset();c.save();b.setMessage(Component.literal("Preset: "+c.preset));}).bounds(right,60,half,20).build();preset.setTooltip(Tooltip.create(Component.translatable("tbp.presets.tip")));addRenderableWidget(preset);
            toggle(x,84,half,"tbp.fog",()->c.fog,v->c.fog=v);toggle(right,84,half,"tbp.bloom",()->c.bloom,v->c.bloom=v);
            toggle(x,108,half,"tbp.grain",()->c.grain,v->c.grain=v);toggle(right,108,half,"tbp.distortion",()->c.distortion,v->c.distortion=v);
            // Slider ranges match the ranges ShaderSettings.load clamps to.
            addRenderableWidget(new SettingSlider(x,132,w,"tbp.brightness",c.brightness,0.6f,1.8f,v->c.brightness=v));
            addRenderableWidget(new SettingSlider(x,156,w,"tbp.intensity",c.intensity,0f,1f,v->c.intensity=v));
        }else{
            toggle(x,60,half,"tbp.ambience",()->c.ambience,v->c.ambience=v);toggle(right,60,half,"tbp.heartbeat",()->c.heartbeat,v->c.heartbeat=v);
            toggle(x,84,half,"tbp.hallucinations",()->c.hallucinations,v->c.hallucinations=v);toggle(right,84,half,"tbp.hud",()->c.nerveHud,v->c.nerveHud=v);
            toggle(x,108,half,"tbp.flicker",()->c.flicker,v->c.flicker=v);toggle(right,108,half,"tbp.camera",()->c.cameraMotion,v->c.cameraMotion=v);
            addRenderableWidget(new SettingSlider(x,132,w,"tbp.fog_density",c.fogDensity,0f,1.5f,v->c.fogDensity=v));
            addRenderableWidget(new SettingSlider(x,156,w,"tbp.volume",c.audioVolume,0f,1f,v->c.audioVolume=v));
        }
        // Bottom row of three equal buttons 28 px above the screen bottom; with w=340, third=110
        // and they start at x, x+114 and x+228. Preview's active state is computed only when init
        // runs.
        int third=(w-8)/3;Button preview=Button.builder(Component.translatable("tbp.preview"),b->{ClientHorror.preview();onClose();}).bounds(x,height-28,third,20).build();preview.active=minecraft.level!=null&&c.enabled;addRenderableWidget(preview);
        toggle(x+third+4,height-28,third,"tbp.death_scare",()->c.deathJumpscare,v->c.deathJumpscare=v);addRenderableWidget(Button.builder(Component.translatable("gui.done"),b->onClose()).bounds(x+2*(third+4),height-28,third,20).build());
    }
    /**
     * The status key is chosen in order: error, effect off, chain active, otherwise waiting. The
     * error tooltip shows when the mouse is in the 181–198 band around the status line at y 184,
     * at any x.
     */
    @Override public void render(GuiGraphics g,int mx,int my,float partial){super.render(g,mx,my,partial);g.drawCenteredString(font,title,width/2,15,0xDDE9E4);String status=HorrorShader.failed()?"tbp.status.error":!ShaderSettings.current.enabled?"tbp.status.off":HorrorShader.active()?"tbp.status.active":"tbp.status.waiting";g.drawCenteredString(font,Component.translatable(status),width/2,184,HorrorShader.failed()?0xFF8877:0x8EAAA3);if(HorrorShader.failed()&&my>=181&&my<=198)g.renderTooltip(font,Component.literal(HorrorShader.error()),mx,my);}
    /**
     * Saving here is what persists slider changes, since sliders never save on their own.
     */
    @Override public void onClose(){ShaderSettings.current.save();minecraft.setScreen(parent);}
    /**
     * Maps the vanilla 0–1 slider value onto [min, max]; brightness 1.0 in 0.6–1.8 starts at
     * (1.0−0.6)/1.2 ≈ 0.333.
     */
    private static class SettingSlider extends AbstractSliderButton{
        private final String key;private final float min,max;private final Consumer<Float> setter;
        SettingSlider(int x,int y,int w,String key,float initial,float min,float max,Consumer<Float> setter){super(x,y,w,20,Component.empty(),(initial-min)/(max-min));this.key=key;this.min=min;this.max=max;this.setter=setter;updateMessage();}
        /**
         * The label shows the mapped value as a percentage, so brightness 1.0 reads 100% and fog
         * density 1.5 reads 150%.
         */
        @Override protected void updateMessage(){setMessage(Component.translatable(key).append(": "+Math.round((min+value*(max-min))*100)+"%"));}
        /**
         * Only updates the settings field; nothing is written to disk until the screen closes.
         */
        @Override protected void applyValue(){setter.accept(min+(float)value*(max-min));}
    }
}
