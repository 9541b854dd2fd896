// Stand-in
package com.mojang.blaze3d.platform;

public final class InputConstants{
    public static final int KEY_G=71,KEY_F6=295,KEY_F8=297;
    public enum Type{KEYSYM}
}
