// Stand-in
package net.neoforged.fml;

import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader{
    public static final Map<ResourceKey<?>,List<Item>> CREATIVE_TABS=new HashMap<>();
    private static ModContainer container;

    public static ModContainer load(Class<?>... modClasses)throws ReflectiveOperationException,IOException{
        IEventBus bus=BusBuilder.builder().build();
        container=new ModContainer(modClasses[0].getAnnotation(Mod.class).value());
        // All mods share one bus and one container named from the first class's annotation;
        // NeoForge gives each mod its own container and bus.
        for(Class<?> mod:modClasses)mod.getConstructor(IEventBus.class,ModContainer.class).newInstance(bus,container);
        loadConfigs();
        for(ResourceKey<?> registry:List.of(Registries.SOUND_EVENT,Registries.ENTITY_TYPE,Registries.ITEM))bus.post(new DeferredRegister.RegisterEvent(registry));
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterSpawnPlacementsEvent());
        bus.post(new RegisterPayloadHandlersEvent());
        for(ResourceKey<?> tab:List.of(CreativeModeTabs.SPAWN_EGGS,CreativeModeTabs.TOOLS_AND_UTILITIES))CREATIVE_TABS.put(tab,bus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
        bus.post(new RegisterKeyMappingsEvent());
        bus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        bus.post(new RegisterClientReloadListenersEvent());
        bus.post(new RegisterGuiLayersEvent());
        Minecraft.getInstance().reloadResources();
        return container;
    }

    public static void loadConfigs()throws IOException{
        for(var config:container.configs.entrySet())config.getValue().load(FMLPaths.CONFIGDIR.get().resolve(container.getModId()+"-"+config.getKey().name().toLowerCase(Locale.ROOT)+".toml"));
    }
}
