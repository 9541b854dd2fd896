// Stand-in
package net.minecraft.sounds;

public enum SoundSource{MUSIC,RECORDS,HOSTILE,PLAYERS}
