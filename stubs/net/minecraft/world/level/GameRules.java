// Stand-in
package net.minecraft.world.level;

import java.util.*;

public class GameRules{
    public static final String RULE_DAYLIGHT="doDaylightCycle",RULE_DOMOBSPAWNING="doMobSpawning",RULE_MOBGRIEFING="mobGriefing";
    private final Map<String,Boolean> values=new HashMap<>();
    public boolean getBoolean(String key){return values.getOrDefault(key,true);}
    public void set(String key,boolean value){values.put(key,value);}
}
