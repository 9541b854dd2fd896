// Stand-in
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Mob extends LivingEntity{
    private final PathNavigation navigation=new PathNavigation(this);
    private LivingEntity target;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type,Level level){super(type,level);}
    public LivingEntity getTarget(){return target;}
    public void setTarget(LivingEntity target){this.target=target;}
    public boolean isNoAi(){return noAi;}
    public void setNoAi(boolean noAi){this.noAi=noAi;}
    public PathNavigation getNavigation(){return navigation;}
    @Override public void tick(){super.tick();if(!noAi&&isAlive()){customServerAiStep();navigation.tick();}}
    protected void customServerAiStep(){}
    public boolean doHurtTarget(Entity target){return target.hurt(damageSources().mobAttack(this),(float)getAttributeValue(Attributes.ATTACK_DAMAGE));}
    public static class PathNavigation{
        private final Mob mob;
        private Entity goal;
        private double speed;
        public PathNavigation(Mob mob){this.mob=mob;}
        /**
         * Always succeeds and targets the entity itself; Minecraft returns false when no path
         * exists.
         */
        public boolean moveTo(Entity entity,double speed){goal=entity;this.speed=speed;return true;}
        public void stop(){goal=null;}
        public void tick(){
            if(goal==null)return;
            Vec3 d=goal.position().subtract(mob.position());
            // Moves in a straight line through blocks and stops one block short, with no
            // pathfinding.
            double length=d.length(),step=Math.min(mob.getAttributeValue(Attributes.MOVEMENT_SPEED)*speed,length-1);
            if(step<=0){stop();return;}
            Vec3 p=mob.position().add(d.scale(step/length));
            mob.moveTo(p.x,p.y,p.z,(float)Math.toDegrees(Math.atan2(-d.x,d.z)),mob.getXRot());
        }
    }
}
