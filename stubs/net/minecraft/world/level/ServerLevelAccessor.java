// Stand-in
package net.minecraft.world.level;

import net.minecraft.server.level.*;

public interface ServerLevelAccessor{ServerLevel getLevel();}
