// Stand-in
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener{void onResourceManagerReload(ResourceManager manager);}
