// Stand-in
package net.minecraft;

public final class Util{
    public static long getMillis(){return System.nanoTime()/1000000L;}
}
