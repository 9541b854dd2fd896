// Stand-in
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents{
    public static final SoundEvent COPPER_BULB_TURN_ON=of("block.copper_bulb.turn_on"),WARDEN_HEARTBEAT=of("entity.warden.heartbeat"),WARDEN_LISTENING=of("entity.warden.listening"),WOOD_STEP=of("block.wood.step"),MUSIC_GAME=of("music.game");
    private static SoundEvent of(String id){return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id));}
}
