/*
 * Given a click on bedrock by a player, steps away from the clicked face through all the bedrock,
 * then on until a block and the one above it are both air. It moves the player's feet into that
 * block, centred on x and z. With no player, no bedrock or no gap, it returns PASS.
 */
package dorririo;

import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

/// The awakened pick used on bedrock carries its user through to the first two-block space beyond.
public final class BedrockTravel {
    public static InteractionResult usePick(UseOnContext context) {
        Level level = context.m_43725_();
        Player player = context.m_43723_();
        BlockPos pos = context.m_8083_();
        if (player == null || !level.m_8055_(pos).m_60713_(Blocks.f_50752_))
            return InteractionResult.PASS;
        // This is the opposite of the clicked face, so clicking the top of bedrock scans downward.
        Direction into = context.m_43719_().m_122424_();
        while (level.m_8055_(pos).m_60713_(Blocks.f_50752_))
            pos = pos.m_121945_(into);
        for (; level.m_46805_(pos); pos = pos.m_121945_(into))
            if (level.m_46859_(pos) && level.m_46859_(pos.m_7494_())) {
                player.m_6034_(pos.m_123341_() + .5, pos.m_123342_(), pos.m_123343_() + .5);
                return InteractionResult.m_19078_(level.f_46443_);
            }
        return InteractionResult.PASS;
    }
}
