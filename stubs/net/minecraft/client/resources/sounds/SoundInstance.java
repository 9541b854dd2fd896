// Stand-in
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;

public interface SoundInstance{
    ResourceLocation getLocation();
    SoundSource getSource();
    static RandomSource createUnseededRandom(){return RandomSource.create();}
    enum Attenuation{NONE,LINEAR}
}
