// Stand-in
package net.neoforged.neoforge.client.event;

import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class ClientPlayerNetworkEvent extends Event{
    /**
     * Both players are discarded.
     */
    public static class Clone extends ClientPlayerNetworkEvent{public Clone(Player oldPlayer,Player newPlayer){}}
}
