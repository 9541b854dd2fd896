// Stand-in
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.event.sound.*;
import net.neoforged.neoforge.common.*;
import org.joml.Matrix4f;

public class Minecraft{
    /**
     * Fixed to false in this stub, whereas Minecraft sets it by checking whether the operating
     * system is macOS.
     */
    public static final boolean ON_OSX=false;
    private static final Minecraft INSTANCE=new Minecraft();
    public final Options options=new Options();
    public final Font font=new Font();
    public final List<KeyMapping> keyMappings=new ArrayList<>();
    public final List<BiConsumer<GuiGraphics,DeltaTracker>> guiLayers=new ArrayList<>();
    public final List<ResourceManagerReloadListener> reloadListeners=new ArrayList<>();
    public final Map<EntityType<?>,EntityRendererProvider<?>> rendererProviders=new HashMap<>();
    private final Map<EntityType<?>,MobRenderer<?,?>> renderers=new HashMap<>();
    private final EntityModelSet entityModels=new EntityModelSet();
    private final SoundManager soundManager=new SoundManager();
    private final MusicManager musicManager=new MusicManager();
    private final RenderTarget mainRenderTarget=new RenderTarget(1920,1080);
    private final ResourceManager resourceManager=new ResourceManager();
    public ServerLevel level;
    public ServerPlayer player;
    public Screen screen;
    private Component overlayMessage;
    private int overlayTime;
    public float cameraRoll;

    public static Minecraft getInstance(){return INSTANCE;}
    public SoundManager getSoundManager(){return soundManager;}
    public MusicManager getMusicManager(){return musicManager;}
    public RenderTarget getMainRenderTarget(){return mainRenderTarget;}
    public ResourceManager getResourceManager(){return resourceManager;}
    /**
     * A new TextureManager is made on each call here, unlike Minecraft, which returns the one
     * manager it owns.
     */
    public TextureManager getTextureManager(){return new TextureManager();}
    public EntityModelSet getEntityModels(){return entityModels;}
    public boolean isPaused(){return screen!=null&&screen.isPauseScreen();}
    /**
     * Every screen is laid out at 480 by 270 in this stub, while Minecraft uses the window's
     * GUI-scaled width and height.
     */
    public void setScreen(Screen screen){this.screen=screen;if(screen!=null)screen.init(this,480,270);}
    public void join(ServerPlayer serverPlayer){level=serverPlayer.serverLevel();player=serverPlayer;setScreen(null);}
    public void handleRespawn(){setScreen(null);NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.Clone(player,player));}
    public void setOverlayMessage(Component message){overlayMessage=message;overlayTime=60;}
    public void pressKey(int keyCode){for(KeyMapping key:keyMappings)if(key.key==keyCode)key.clickCount++;}
    public void click(int x,int y){if(screen!=null&&!NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen,x,y,0)).isCanceled())screen.mouseClicked(x,y,0);}
    public void reloadResources(){
        rendererProviders.forEach((type,provider)->renderers.put(type,provider.create(new EntityRendererProvider.Context(entityModels))));
        reloadListeners.forEach(listener->listener.onResourceManagerReload(resourceManager));
    }

    public void tick(){
        if(player!=null&&!player.isAlive()&&!(screen instanceof DeathScreen))setScreen(new DeathScreen());
        overlayTime--;
        musicManager.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public GuiGraphics renderFrame(float partialTick){
        var buffers=new MultiBufferSource.BufferSource();
        DeltaTracker delta=runsNormally->partialTick;
        if(level!=null&&player!=null){
            cameraRoll=NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeCameraAngles(player.getYRot(),player.getXRot(),0F,partialTick)).getRoll();
            for(Entity entity:List.copyOf(level.entities))if(entity instanceof Mob mob)render(mob,partialTick,buffers);
            NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(delta,new Matrix4f().setPerspective(1.2F,16F/9F,0.05F,768F)));
        }
        GuiGraphics graphics=new GuiGraphics(buffers);
        if(overlayTime>0)graphics.drawCenteredString(font,overlayMessage,240,202,0xFFFFFF);
        guiLayers.forEach(layer->layer.accept(graphics,delta));
        if(screen!=null){screen.render(graphics,0,0,partialTick);NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen,graphics,0,0,partialTick));}
        return graphics;
    }

    @SuppressWarnings("unchecked")
    private <T extends Mob> void render(T entity,float partialTick,MultiBufferSource buffers){
        var renderer=(MobRenderer<T,?>)renderers.get(entity.getType());
        if(renderer!=null)renderer.render(entity,entity.getYRot(),partialTick,new PoseStack(),buffers,LightTexture.FULL_BRIGHT);
    }
    public static class SoundManager{
        public final List<SoundInstance> playing=new ArrayList<>(),played=new ArrayList<>();
        public void play(SoundInstance sound){sound=NeoForge.EVENT_BUS.post(new PlaySoundEvent(sound)).getSound();if(sound!=null){playing.add(sound);played.add(sound);}}
        public void stop(ResourceLocation id,SoundSource source){playing.removeIf(s->(id==null||id.equals(s.getLocation()))&&(source==null||source==s.getSource()));}
        public void stop(SoundInstance sound){playing.remove(sound);}
        public boolean isActive(SoundInstance sound){return playing.contains(sound);}
    }
    public static class MusicManager{
        private SoundInstance current;
        public void tick(){
            var sounds=Minecraft.getInstance().getSoundManager();
            if(current!=null&&sounds.isActive(current))return;
            SoundEvent music=NeoForge.EVENT_BUS.post(new SelectMusicEvent(SoundEvents.MUSIC_GAME)).getMusic();
            if(music==null)return;
            current=new SimpleSoundInstance(music.getLocation(),SoundSource.MUSIC,1F,1F,RandomSource.create(),false,0,SoundInstance.Attenuation.NONE,0,0,0,true);
            // This stub starts the next track on the first tick when nothing is playing, unlike
            // Minecraft, which waits a random delay between tracks.
            sounds.play(current);
        }
        public void stopPlaying(){if(current!=null)Minecraft.getInstance().getSoundManager().stop(current);current=null;}
    }
    public static class EntityModelSet{
        public final Map<ModelLayerLocation,Supplier<LayerDefinition>> definitions=new HashMap<>();
        /**
         * A layer with no definition throws NullPointerException here, while Minecraft throws
         * IllegalArgumentException naming the layer.
         */
        public ModelPart bakeLayer(ModelLayerLocation layer){return definitions.get(layer).get().bakeRoot();}
    }
    public static interface DeltaTracker{float getGameTimeDeltaPartialTick(boolean runsNormally);}
    public static class Font{}
    public static class TextureManager{}
}
