// Stand-in
package net.minecraft.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.pipeline.*;
import java.io.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;

public class PostChain implements AutoCloseable{
    private final Map<String,RenderTarget> targets=new HashMap<>();
    public final Map<String,Float> uniforms=new HashMap<>();

    public PostChain(Minecraft.TextureManager textures,ResourceManager resources,RenderTarget screen,ResourceLocation location)throws IOException{
        JsonObject chain;
        try(var reader=new InputStreamReader(resources.open(location))){chain=JsonParser.parseReader(reader).getAsJsonObject();}
        for(JsonElement target:chain.getAsJsonArray("targets"))targets.put(target.getAsString(),new RenderTarget(screen.width,screen.height));
        for(JsonElement element:chain.getAsJsonArray("passes")){
            JsonObject pass=element.getAsJsonObject();
            ResourceLocation program=ResourceLocation.parse(pass.get("name").getAsString());
            if(program.getNamespace().equals("minecraft"))continue;
            // This only checks that the program file opens, where Minecraft loads and compiles it.
            resources.open(ResourceLocation.fromNamespaceAndPath(program.getNamespace(),"shaders/program/"+program.getPath()+".json")).close();
        }
    }
    public RenderTarget getTempTarget(String name){return targets.get(name);}
    public void resize(int width,int height){for(RenderTarget target:targets.values())target.resize(width,height,false);}
    public void setUniform(String name,float value){uniforms.put(name,value);}
    /**
     * This runs no passes here, unlike Minecraft, which renders each pass in order.
     */
    public void process(float partialTick){}
    @Override public void close(){targets.clear();}
}
