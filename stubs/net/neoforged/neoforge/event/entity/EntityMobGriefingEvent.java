// Stand-in
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public class EntityMobGriefingEvent extends Event{
    private boolean canGrief;
    public EntityMobGriefingEvent(Entity entity,boolean canGrief){this.canGrief=canGrief;}
    public boolean canGrief(){return canGrief;}
    public void setCanGrief(boolean canGrief){this.canGrief=canGrief;}
}
