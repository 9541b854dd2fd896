// Stand-in
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity{
    private final AttributeSupplier attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type,Level level){super(type,level);attributes=type.attributes;health=getMaxHealth();}
    public double getAttributeValue(String attribute){return attributes.getValue(attribute);}
    public float getMaxHealth(){return(float)getAttributeValue(Attributes.MAX_HEALTH);}
    public float getHealth(){return health;}
    public void setHealth(float health){this.health=Math.clamp(health,0F,getMaxHealth());}
    public boolean isDeadOrDying(){return health<=0F;}
    @Override public boolean isAlive(){return super.isAlive()&&health>0F;}
    /**
     * Every hit lands in full, with no invulnerability ticks or armor reduction as in Minecraft.
     */
    @Override public boolean hurt(DamageSource source,float amount){if(isDeadOrDying())return false;setHealth(health-amount);if(isDeadOrDying())die(source);return true;}
    /**
     * An uncanceled death removes a non-player at once; Minecraft keeps it for the death animation
     * first.
     */
    public void die(DamageSource source){if(!NeoForge.EVENT_BUS.post(new LivingDeathEvent(this,source)).isCanceled()&&!(this instanceof Player))discard();}
    public boolean hasLineOfSight(Entity other){
        Vec3 from=getEyePosition(),path=other.getEyePosition().subtract(from);
        int steps=(int)(path.length()*4);
        for(int i=1;i<steps;i++){Vec3 p=from.add(path.scale(i/(double)steps));if(level().getBlockState(BlockPos.containing(p.x,p.y,p.z)).getBlock().isSolid())return false;}
        return other.level()==level();
    }
}
