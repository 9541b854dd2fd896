// Stand-in
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;

public record SimpleSoundInstance(ResourceLocation getLocation,SoundSource getSource,float volume,float pitch,RandomSource random,boolean looping,int delay,SoundInstance.Attenuation attenuation,double x,double y,double z,boolean relative)implements SoundInstance{
    @Override public String toString(){return getLocation+" ("+getSource+")";}
}
