// Stand-in
package net.minecraft.world;

public record InteractionResultHolder<T>(String getResult,T getObject){
    public static <T> InteractionResultHolder<T> pass(T object){return new InteractionResultHolder<>("PASS",object);}
    public static <T> InteractionResultHolder<T> sidedSuccess(T object,boolean client){return new InteractionResultHolder<>(client?"SUCCESS":"CONSUME",object);}
}
