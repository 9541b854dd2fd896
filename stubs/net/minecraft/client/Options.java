// Stand-in
package net.minecraft.client;

public class Options{
    private final OptionInstance<Integer> renderDistance=new OptionInstance<>(12);
    public boolean hideGui;
    public OptionInstance<Integer> renderDistance(){return renderDistance;}
    /**
     * Writes nothing here, unlike Minecraft, which saves the options to a file.
     */
    public void save(){}
    public static class OptionInstance<T>{
        private T value;
        public OptionInstance(T value){this.value=value;}
        public T get(){return value;}
        public void set(T value){this.value=value;}
    }
}
