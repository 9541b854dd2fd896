// Stand-in
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T>{
    private final ResourceKey<T> registry;
    protected final List<DeferredHolder<T,?>> entries=new ArrayList<>();
    private DeferredRegister(ResourceKey<T> registry){this.registry=registry;}
    /**
     * Namespace and entry names are discarded; NeoForge rejects duplicate names.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<T> registry,String namespace){return new DeferredRegister<>(registry);}
    public static Items createItems(String namespace){return new Items();}
    public <I extends T> DeferredHolder<T,I> register(String name,Supplier<? extends I> factory){var holder=new DeferredHolder<T,I>(factory);entries.add(holder);return holder;}
    /**
     * Only creates values on a matching RegisterEvent; no real registry entry.
     */
    public void register(IEventBus bus){bus.addListener(RegisterEvent.class,event->{if(event.getRegistryKey()==registry)entries.forEach(DeferredHolder::bind);});}

    public static class Items extends DeferredRegister<Item>{
        private Items(){super(Registries.ITEM);}
        @Override public <I extends Item> DeferredItem<I> register(String name,Supplier<? extends I> factory){var item=new DeferredItem<I>(factory);entries.add(item);return item;}
    }
    public static class RegisterEvent extends Event{
        private final ResourceKey<?> registryKey;
        public RegisterEvent(ResourceKey<?> registryKey){this.registryKey=registryKey;}
        public ResourceKey<?> getRegistryKey(){return registryKey;}
    }
}
