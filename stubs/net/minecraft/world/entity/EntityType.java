// Stand-in
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity>{
    public static final EntityType<Player> PLAYER=Builder.<Player>of((type,level)->null,MobCategory.MISC).sized(0.6F,1.8F).build("player");
    static{PLAYER.attributes=new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH,20).add(Attributes.MOVEMENT_SPEED,0.1).build();}
    private final EntityFactory<T> factory;
    final float width,height;
    public AttributeSupplier attributes;

    private EntityType(EntityFactory<T> factory,float width,float height){this.factory=factory;this.width=width;this.height=height;}
    public T create(Level level){return factory.create(this,level);}

    public interface EntityFactory<T extends Entity>{T create(EntityType<T> type,Level level);}

    public static class Builder<T extends Entity>{
        private final EntityFactory<T> factory;
        private float width,height;
        private Builder(EntityFactory<T> factory){this.factory=factory;}
        /**
         * The category is dropped; Minecraft's builder keeps it on the type.
         */
        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory,MobCategory category){return new Builder<>(factory);}
        public Builder<T> sized(float width,float height){this.width=width;this.height=height;return this;}
        /**
         * Tracking range and update interval are ignored here, unlike Minecraft.
         */
        public Builder<T> clientTrackingRange(int chunks){return this;}
        public Builder<T> updateInterval(int ticks){return this;}
        public EntityType<T> build(String id){return new EntityType<>(factory,width,height);}
    }
}
