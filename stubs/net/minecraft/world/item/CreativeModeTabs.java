// Stand-in
package net.minecraft.world.item;

import net.minecraft.resources.*;

public final class CreativeModeTabs{
    public static final ResourceKey<Object> SPAWN_EGGS=ResourceKey.create("creative_mode_tab","spawn_eggs"),TOOLS_AND_UTILITIES=ResourceKey.create("creative_mode_tab","tools_and_utilities");
}
