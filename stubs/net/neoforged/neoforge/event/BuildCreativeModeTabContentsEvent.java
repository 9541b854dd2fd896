// Stand-in
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event{
    private final ResourceKey<?> tabKey;
    public final List<Item> entries=new ArrayList<>();
    public BuildCreativeModeTabContentsEvent(ResourceKey<?> tabKey){this.tabKey=tabKey;}
    public ResourceKey<?> getTabKey(){return tabKey;}
    public void accept(Item item){entries.add(item);}
}
