// Stand-in
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.*;
import net.neoforged.neoforge.network.registration.*;

public class RegisterPayloadHandlersEvent extends Event{
    /**
     * Version is ignored here.
     */
    public PayloadRegistrar registrar(String version){return new PayloadRegistrar();}
}
