// Stand-in
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.entity.player.*;

/**
 * Any entity's sounds default to HOSTILE here, while Minecraft's base entity uses NEUTRAL.
 */
public abstract class Entity{
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid=UUID.randomUUID();
    private double x,y,z;
    private float yRot,xRot;
    private boolean removed;
    private final CompoundTag persistentData=new CompoundTag();
    public int tickCount;
    protected final RandomSource random=RandomSource.create();
    protected final SynchedEntityData entityData;

    protected Entity(EntityType<?> type,Level level){this.type=type;this.level=level;var builder=new SynchedEntityData.Builder();defineSynchedData(builder);entityData=builder.build();}
    protected void defineSynchedData(SynchedEntityData.Builder builder){}
    public void tick(){tickCount++;}
    public Level level(){return level;}
    public EntityType<?> getType(){return type;}
    public UUID getUUID(){return uuid;}
    public RandomSource getRandom(){return random;}
    public double getX(){return x;}
    public double getY(){return y;}
    public double getZ(){return z;}
    public float getYRot(){return yRot;}
    public float getXRot(){return xRot;}
    public float getBbWidth(){return type.width;}
    public float getBbHeight(){return type.height;}
    public Vec3 position(){return new Vec3(x,y,z);}
    public BlockPos blockPosition(){return BlockPos.containing(x,y,z);}
    /**
     * Eyes sit at 0.9 of the height here; Minecraft's default eye height is 0.85 of it.
     */
    public Vec3 getEyePosition(){return new Vec3(x,y+getBbHeight()*0.9,z);}
    public void moveTo(double x,double y,double z,float yRot,float xRot){this.x=x;this.y=y;this.z=z;this.yRot=yRot;this.xRot=xRot;}
    public AABB getBoundingBox(){double w=getBbWidth()/2;return new AABB(x-w,y,z-w,x+w,y+getBbHeight(),z+w);}
    public double distanceToSqr(Entity other){Vec3 d=other.position().subtract(position());return d.dot(d);}
    public float distanceTo(Entity other){return(float)Math.sqrt(distanceToSqr(other));}
    public Vec3 getLookAngle(){double pitch=Math.toRadians(xRot),yaw=Math.toRadians(-yRot);return new Vec3(Math.sin(yaw)*Math.cos(pitch),-Math.sin(pitch),Math.cos(yaw)*Math.cos(pitch));}
    public boolean isAlive(){return!removed;}
    public boolean isRemoved(){return removed;}
    public void discard(){removed=true;level.entities.remove(this);}
    public boolean isSpectator(){return false;}
    public boolean hurt(DamageSource source,float amount){return false;}
    public DamageSources damageSources(){return new DamageSources();}
    /**
     * Only the block at the feet is checked for water each call; Minecraft tracks water contact
     * across the bounding box during ticks.
     */
    public boolean isInWater(){return!level.getFluidState(blockPosition()).isEmpty();}
    public SoundSource getSoundSource(){return SoundSource.HOSTILE;}
    /**
     * Plays even for silent entities; Minecraft skips the sound when the entity is silent.
     */
    public void playSound(SoundEvent sound,float volume,float pitch){level.playSound(null,x,y,z,sound,getSoundSource(),volume,pitch);}
    public CompoundTag getPersistentData(){return persistentData;}
    public static class DamageSources{
        public DamageSource generic(){return new DamageSource("generic",null);}
        public DamageSource mobAttack(LivingEntity mob){return new DamageSource("mob",mob);}
        public DamageSource playerAttack(Player player){return new DamageSource("player",player);}
    }
}
