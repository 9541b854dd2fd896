/*
 * Mutable public fields hold the user's shader and atmosphere options, and Gson saves them as JSON
 * in the config directory. current is loaded once when the class initialises, and the settings
 * screen and shader read and change it directly. Loading repairs a missing preset and clamps each
 * float to the same range its slider uses. save writes to a temporary sibling file and then moves
 * it over the real one.
 */
package tobi.tbp.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.neoforged.fml.loading.FMLPaths;

public final class ShaderSettings {
    public enum Preset{POTATO,LOW,MEDIUM,HIGH,ULTRA}
    private static final Path FILE=FMLPaths.CONFIGDIR.get().resolve("thebrokenprogramm-shader.json");
    public static ShaderSettings current=load();
    public Preset preset=Preset.LOW;
    public boolean enabled=true,grain=true,distortion=true,fog=true,bloom=true,flicker=false,cameraMotion=false,deathJumpscare=true;
    public boolean ambience=true,heartbeat=true,hallucinations=true,nerveHud=true;
    public float brightness=1.0f,intensity=0.85f,fogDensity=0.70f,audioVolume=0.65f;
    /**
     * Non-finite values such as NaN or infinity take the fallback, because clamping them would not
     * give a usable number.
     */
    private static float clamp(float value,float min,float max,float fallback){return Float.isFinite(value)?Math.clamp(value,min,max):fallback;}
    private static ShaderSettings load(){
        // Gson builds the object through the no-argument constructor, so keys missing from the
        // JSON keep their field defaults. Out-of-range floats are clamped, so brightness 5.0
        // becomes 1.8.
        if(Files.isRegularFile(FILE))try(Reader reader=Files.newBufferedReader(FILE)){ShaderSettings value=new Gson().fromJson(reader,ShaderSettings.class);if(value!=null){if(value.preset==null)value.preset=Preset.LOW;value.brightness=clamp(value.brightness,0.6f,1.8f,1.0f);value.intensity=clamp(value.intensity,0f,1f,0.85f);value.fogDensity=clamp(value.fogDensity,0f,1.5f,0.70f);value.audioVolume=clamp(value.audioVolume,0f,1f,0.65f);return value;}}
        catch(Exception e){LogUtils.getLogger().warn("Cannot read horror shader settings",e);}
        // Defaults are used when the file is absent, unreadable, malformed or holds JSON null.
        return new ShaderSettings();
    }
    /**
     * Writing a .tmp file and then replacing the target means a failed write leaves the previous
     * file in place; IO errors are only logged.
     */
    public void save(){try{Files.createDirectories(FILE.getParent());Path temp=FILE.resolveSibling(FILE.getFileName()+".tmp");Files.writeString(temp,new GsonBuilder().setPrettyPrinting().create().toJson(this));Files.move(temp,FILE,StandardCopyOption.REPLACE_EXISTING);}catch(IOException e){LogUtils.getLogger().warn("Cannot save horror settings",e);}}
}
