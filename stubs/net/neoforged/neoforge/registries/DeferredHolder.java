// Stand-in
package net.neoforged.neoforge.registries;

import java.util.function.*;

public class DeferredHolder<R,T extends R> implements Supplier<T>{
    private final Supplier<? extends T> factory;
    private T value;
    DeferredHolder(Supplier<? extends T> factory){this.factory=factory;}
    void bind(){value=factory.get();}
    /**
     * Null before binding; NeoForge throws instead.
     */
    @Override public T get(){return value;}
}
