// Stand-in
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public final class EventHooks{
    /**
     * Only reads the gamerule; NeoForge also fires a griefing event.
     */
    public static boolean canEntityGrief(Level level,Entity entity){return level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING);}
}
