/*
 * Acts as the client-only mod entry point that connects the horror client classes to NeoForge. On
 * the mod bus, the constructor registers the Wires model layer and renderer, three key mappings, a
 * reload listener, a HUD layer and the config screen. On the game bus it adds shader, jumpscare,
 * sound and music hooks. It also adds a tick handler that runs ClientChase.tick before
 * ClientHorror.tick and then drains key presses. A camera-roll listener sways the view with dread,
 * and a player clone resets all four client classes.
 */
package tobi.tbp.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import tobi.tbp.TheBrokenProgramm;
import tobi.tbp.client.model.Modelwires_;
import tobi.tbp.client.renderer.WiresentityRenderer;

@Mod(value = "thebrokenprogramm", dist = Dist.CLIENT)
public final class ClientSetup {
    /**
     * Each key shares the translation prefix and the mod's key category.
     */
    private static KeyMapping key(String id, int keyCode) { return new KeyMapping("key.thebrokenprogramm." + id, InputConstants.Type.KEYSYM, keyCode, "key.categories.thebrokenprogramm"); }
    private static final KeyMapping SETTINGS = key("settings", InputConstants.KEY_F8), FLASHLIGHT = key("flashlight", InputConstants.KEY_G), TOGGLE = key("toggle", InputConstants.KEY_F6);

    public ClientSetup(IEventBus modBus, ModContainer container) {
        modBus.addListener((EntityRenderersEvent.RegisterLayerDefinitions event) -> event.registerLayerDefinition(Modelwires_.LAYER_LOCATION, Modelwires_::createBodyLayer));
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> event.registerEntityRenderer(TheBrokenProgramm.WIRES.get(), WiresentityRenderer::new));
        modBus.addListener((RegisterKeyMappingsEvent event) -> { event.register(SETTINGS); event.register(FLASHLIGHT); event.register(TOGGLE); });
        // Resetting on resource reload makes DeathJumpscare bake its model parts again from the
        // reloaded resources on the next render.
        modBus.addListener((RegisterClientReloadListenersEvent event) -> event.registerReloadListener((ResourceManagerReloadListener) manager -> { HorrorShader.reset(); DeathJumpscare.reload(); }));
        // Drawn above all other layers: first the jumpscare, then, if none is playing, the chase
        // warning and the nerves line.
        modBus.addListener((RegisterGuiLayersEvent event) -> event.registerAboveAll(ResourceLocation.fromNamespaceAndPath("thebrokenprogramm", "nerves"), (g, delta) -> {
            var mc = Minecraft.getInstance();
            // With a screen open, DeathJumpscare.renderScreen draws it after the screen instead,
            // so it is drawn once either way.
            if (mc.screen == null) DeathJumpscare.render(g);
            if (DeathJumpscare.active()) return;
            if (mc.player == null || mc.options.hideGui || !ShaderSettings.current.nerveHud) return;
            // Shown for the first 32 counted chase ticks, below the screen centre.
            if (ClientChase.active() && ClientChase.age() < 32) g.drawCenteredString(mc.font, Component.translatable("tbp.chase.warning"), g.guiWidth() / 2, g.guiHeight() / 2 + 35, 0xdb4038);
            // Nerves is inverted dread as a percentage: dread 0.42 gives 58.
            int nerves = Math.round((1f - ClientHorror.dread()) * 100f);
            var text = Component.translatable("tbp.hud.nerves", nerves);
            // Battery is appended while the flashlight is on or after any drain below 99%.
            if (ClientHorror.flashlight() || ClientHorror.battery() < 0.99f) text.append("  |  ").append(Component.translatable("tbp.hud.battery", Math.round(ClientHorror.battery() * 100)));
            // The colour turns reddish below 35 nerves.
            g.drawCenteredString(mc.font, text, g.guiWidth() / 2, g.guiHeight() - 65, nerves < 35 ? 0xf19b89 : 0xafc5bf);
        }));
        container.registerExtensionPoint(IConfigScreenFactory.class, (client, parent) -> new HorrorSettingsScreen(parent));
        NeoForge.EVENT_BUS.addListener(HorrorShader::render);
        NeoForge.EVENT_BUS.addListener(DeathJumpscare::renderScreen);
        NeoForge.EVENT_BUS.addListener(DeathJumpscare::blockClick);
        // Both hooks run at lowest priority; music selection also receives events already
        // cancelled by others, while sound play does not.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, false, ClientChase::playSound);
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, ClientChase::selectMusic);
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post event) -> {
            ClientChase.tick();
            ClientHorror.tick();
            // The while loops consume every queued press in this tick.
            while (SETTINGS.consumeClick()) { var mc = Minecraft.getInstance(); mc.setScreen(new HorrorSettingsScreen(mc.screen)); }
            while (FLASHLIGHT.consumeClick()) ClientHorror.toggleFlashlight();
            // The toggle flips the shader setting, resets the shader and persists the settings.
            while (TOGGLE.consumeClick()) { var cfg = ShaderSettings.current; cfg.enabled = !cfg.enabled; HorrorShader.reset(); cfg.save(); }
        });
        NeoForge.EVENT_BUS.addListener((ViewportEvent.ComputeCameraAngles event) -> {
            var mc = Minecraft.getInstance();
            if (mc.level == null || mc.isPaused() || !ShaderSettings.current.cameraMotion) return;
            float fear = ClientHorror.dread();
            // Time is in seconds, including the partial tick. Roll sways by up to 0.45 at full
            // dread, with a period of about 3.7 seconds (2π/1.7).
            double time = (mc.level.getGameTime() + event.getPartialTick()) / 20.0;
            event.setRoll(event.getRoll() + (float) Math.sin(time * 1.7) * fear * 0.45f);
        });
        // Fires when the client player object is replaced, so fear, chase, shader and jumpscare
        // all start fresh.
        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.Clone event) -> { HorrorShader.reset(); ClientHorror.reset(); ClientChase.reset(); DeathJumpscare.reset(); });
    }
}
