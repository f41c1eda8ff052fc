/*
 * Clears every GasBlock from origin−3 to origin+2 on each axis, 216 positions in all, first
 * posting a Forge BreakEvent for each. A listener that cancels the event keeps that gas, because
 * post then returns true.
 */
package dorririo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public final class GasClearing {
    public static void clear(Level level, BlockPos origin, Player player) {
        for (int x = -3; x <= 2; x++)
            for (int y = -3; y <= 2; y++)
                for (int z = -3; z <= 2; z++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    if (level.m_8055_(pos).m_60734_() instanceof GasBlock
                            && !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player)))
                        level.m_7471_(pos, false);
                }
    }
}
