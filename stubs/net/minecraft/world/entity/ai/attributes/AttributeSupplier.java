// Stand-in
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public record AttributeSupplier(Map<String,Double> values){
    /**
     * An unknown attribute throws NullPointerException here, not IllegalArgumentException.
     */
    public double getValue(String attribute){return values.get(attribute);}
    public static class Builder{
        private final Map<String,Double> values=new HashMap<>();
        public Builder add(String attribute,double value){values.put(attribute,value);return this;}
        public AttributeSupplier build(){return new AttributeSupplier(Map.copyOf(values));}
    }
}
