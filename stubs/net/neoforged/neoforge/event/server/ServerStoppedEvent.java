// Stand-in
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.*;

/**
 * Carries no server, unlike NeoForge.
 */
public class ServerStoppedEvent extends Event{}
