// Stand-in
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.server.packs.resources.*;
import net.neoforged.bus.api.*;

public class RegisterClientReloadListenersEvent extends Event{
    public void registerReloadListener(ResourceManagerReloadListener listener){Minecraft.getInstance().reloadListeners.add(listener);}
}
