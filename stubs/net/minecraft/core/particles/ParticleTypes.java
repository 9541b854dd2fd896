// Stand-in
package net.minecraft.core.particles;

public final class ParticleTypes{
    public static final ParticleOptions ASH=new ParticleOptions(){};
    public interface ParticleOptions{}
}
