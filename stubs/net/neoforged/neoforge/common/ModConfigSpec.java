// Stand-in
package net.neoforged.neoforge.common;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ModConfigSpec{
    private final List<ConfigValue<?>> values;
    private ModConfigSpec(List<ConfigValue<?>> values){this.values=values;}

    public void load(Path file)throws IOException{
        if(Files.notExists(file)){
            StringBuilder out=new StringBuilder();
            for(ConfigValue<?> value:values)out.append("# ").append(value.comment).append('\n').append(value.key).append(" = ").append(value.defaultValue).append("\n\n");
            Files.createDirectories(file.getParent());
            Files.writeString(file,out);
        }
        Map<String,String> read=new HashMap<>();
        // Each line is split at every '=' and only the first two pieces are kept; TOML quoting and
        // sections are not parsed.
        for(String line:Files.readAllLines(file))if(!line.startsWith("#")&&line.contains("="))read.put(line.split("=")[0].trim(),line.split("=")[1].trim());
        // Invalid or missing entries silently take their defaults; NeoForge also rewrites the
        // corrected file.
        for(ConfigValue<?> value:values)value.load(read.get(value.key));
    }

    public static class Builder{
        private final List<ConfigValue<?>> values=new ArrayList<>();
        private String comment;
        /**
         * The comment stays set for every later value, whereas NeoForge applies it only to the
         * next one.
         */
        public Builder comment(String comment){this.comment=comment;return this;}
        private <T,V extends ConfigValue<T>> V define(V value,String key,T defaultValue,Function<String,T> parser,Predicate<T> valid){value.key=key;value.comment=comment;value.defaultValue=defaultValue;value.parser=parser;value.valid=valid;values.add(value);return value;}
        public BooleanValue define(String key,boolean defaultValue){return define(new BooleanValue(),key,defaultValue,s->s.matches("true|false")?Boolean.valueOf(s):null,Objects::nonNull);}
        public IntValue defineInRange(String key,int defaultValue,int min,int max){return define(new IntValue(),key,defaultValue,Integer::valueOf,v->v>=min&&v<=max);}
        public DoubleValue defineInRange(String key,double defaultValue,double min,double max){return define(new DoubleValue(),key,defaultValue,Double::valueOf,v->v>=min&&v<=max);}
        public ModConfigSpec build(){return new ModConfigSpec(List.copyOf(values));}
    }

    public static class ConfigValue<T>{
        String key,comment;
        T defaultValue,value;
        Function<String,T> parser;
        Predicate<T> valid;
        void load(String text){try{T parsed=parser.apply(text);value=valid.test(parsed)?parsed:defaultValue;}catch(RuntimeException e){value=defaultValue;}}
        public T get(){return value;}
        public void set(T value){this.value=value;}
    }
    public static class BooleanValue extends ConfigValue<Boolean>{}
    public static class IntValue extends ConfigValue<Integer>{}
    public static class DoubleValue extends ConfigValue<Double>{}
}
