// Stand-in
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.util.*;

public class Component{
    /**
     * This is always English here, while Minecraft looks keys up in the selected language.
     */
    private static final Map<String,String> LANGUAGE=new HashMap<>();
    static{
        for(String namespace:List.of("minecraft","thebrokenprogramm"))try(var reader=new InputStreamReader(Component.class.getResourceAsStream("/assets/"+namespace+"/lang/en_us.json"))){
            JsonParser.parseReader(reader).getAsJsonObject().asMap().forEach((key,text)->LANGUAGE.put(key,text.getAsString()));
        }catch(IOException e){throw new UncheckedIOException(e);}
    }
    private final String text;
    private final Object[] args;
    private final List<Component> siblings=new ArrayList<>();
    private Component(String text,Object[] args){this.text=text;this.args=args;}
    public static Component translatable(String key,Object... args){return new Component(key,args);}
    public static Component literal(String text){return new Component(text,null);}
    public static Component empty(){return literal("");}
    public Component append(String text){return append(literal(text));}
    public Component append(Component sibling){siblings.add(sibling);return this;}
    public String getString(){StringBuilder out=new StringBuilder(args==null?text:String.format(LANGUAGE.getOrDefault(text,text),args));siblings.forEach(sibling->out.append(sibling.getString()));return out.toString();}
}
