// Stand-in
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.*;

public class RegisterKeyMappingsEvent extends Event{
    public void register(KeyMapping key){Minecraft.getInstance().keyMappings.add(key);}
}
