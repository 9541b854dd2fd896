// Stand-in
package net.minecraft.network.syncher;

import java.util.*;
import net.minecraft.world.entity.*;

public class SynchedEntityData{
    private static int nextId;
    private final Map<EntityDataAccessor<?>,Object> values=new HashMap<>();
    /**
     * Ids count up across all classes here, while Minecraft numbers them per entity class.
     */
    public static <T> EntityDataAccessor<T> defineId(Class<? extends Entity> owner,Class<T> serializer){return new EntityDataAccessor<>(nextId++);}
    @SuppressWarnings("unchecked")public <T> T get(EntityDataAccessor<T> key){return(T)values.get(key);}
    public <T> void set(EntityDataAccessor<T> key,T value){values.put(key,value);}
    public static class Builder{
        private final SynchedEntityData data=new SynchedEntityData();
        public <T> Builder define(EntityDataAccessor<T> key,T value){data.set(key,value);return this;}
        public SynchedEntityData build(){return data;}
    }
}
