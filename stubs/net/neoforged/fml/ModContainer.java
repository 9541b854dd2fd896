// Stand-in
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer{
    private final String modId;
    final Map<ModConfig.Type,ModConfigSpec> configs=new EnumMap<>(ModConfig.Type.class);
    private final Map<Class<?>,Object> extensions=new HashMap<>();
    public ModContainer(String modId){this.modId=modId;}
    public String getModId(){return modId;}
    public void registerConfig(ModConfig.Type type,ModConfigSpec spec){configs.put(type,spec);}
    public <T> void registerExtensionPoint(Class<T> point,T extension){extensions.put(point,extension);}
    public <T> Optional<T> getCustomExtension(Class<T> point){return Optional.ofNullable(point.cast(extensions.get(point)));}
}
