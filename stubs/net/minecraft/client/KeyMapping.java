// Stand-in
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

public class KeyMapping{
    final int key;
    int clickCount;
    /**
     * Name and category are dropped here; Minecraft keeps both and registers the mapping by its
     * name.
     */
    public KeyMapping(String name,InputConstants.Type type,int key,String category){this.key=key;}
    public boolean consumeClick(){if(clickCount==0)return false;clickCount--;return true;}
}
