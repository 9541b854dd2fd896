// Stand-in
package net.minecraft.resources;

public record ResourceKey<T>(String registry,ResourceLocation location){
    public static <T> ResourceKey<T> create(String registry,String id){return new ResourceKey<>(registry,ResourceLocation.parse(id));}
}
