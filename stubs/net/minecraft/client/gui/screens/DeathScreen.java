// Stand-in
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class DeathScreen extends Screen{
    public DeathScreen(){super(Component.translatable("deathScreen.title"));}
    /**
     * This calls the server directly here, where Minecraft sends a respawn request.
     */
    @Override protected void init(){addRenderableWidget(Button.builder(Component.translatable("deathScreen.respawn"),b->minecraft.player.server.getPlayerList().respawn(minecraft.player)).bounds(width/2-100,height/4+72,200,20).build());}
    @Override public boolean isPauseScreen(){return false;}
}
