// Stand-in
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag{
    private final Map<String,Long> longs=new HashMap<>();
    public boolean contains(String key){return longs.containsKey(key);}
    public void putLong(String key,long value){longs.put(key,value);}
    public long getLong(String key){return longs.getOrDefault(key,0L);}
}
