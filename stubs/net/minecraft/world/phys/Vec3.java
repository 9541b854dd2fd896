// Stand-in
package net.minecraft.world.phys;

public class Vec3{
    public final double x,y,z;
    public Vec3(double x,double y,double z){this.x=x;this.y=y;this.z=z;}
    public Vec3 add(Vec3 o){return new Vec3(x+o.x,y+o.y,z+o.z);}
    public Vec3 subtract(Vec3 o){return new Vec3(x-o.x,y-o.y,z-o.z);}
    public Vec3 scale(double f){return new Vec3(x*f,y*f,z*f);}
    public double dot(Vec3 o){return x*o.x+y*o.y+z*o.z;}
    public double length(){return Math.sqrt(dot(this));}
    public Vec3 normalize(){double l=length();return l<1.0E-4?new Vec3(0,0,0):scale(1/l);}
}
