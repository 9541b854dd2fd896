// Stand-in
package net.neoforged.neoforge.client.event;

import net.minecraft.sounds.*;
import net.neoforged.bus.api.*;

public class SelectMusicEvent extends Event implements ICancellableEvent{
    private SoundEvent music;
    public SelectMusicEvent(SoundEvent music){this.music=music;}
    public SoundEvent getMusic(){return music;}
    public void overrideMusic(SoundEvent music){this.music=music;setCanceled(true);}
}
