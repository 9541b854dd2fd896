// Stand-in
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;

public final class EventHooks{
    public static boolean canEntityGrief(Level level,Entity entity){return NeoForge.EVENT_BUS.post(new EntityMobGriefingEvent(entity,level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING))).canGrief();}
}
