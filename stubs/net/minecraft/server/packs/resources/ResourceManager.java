// Stand-in
package net.minecraft.server.packs.resources;

import java.io.*;
import net.minecraft.resources.*;

public class ResourceManager{
    public InputStream open(ResourceLocation id)throws IOException{
        // Reads classpath assets only, not Minecraft's loaded resource packs.
        InputStream in=ResourceManager.class.getClassLoader().getResourceAsStream("assets/"+id.getNamespace()+"/"+id.getPath());
        if(in==null)throw new FileNotFoundException(id.toString());
        return in;
    }
}
