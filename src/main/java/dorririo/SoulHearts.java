/*
 * Raises absorption by amount, capped at 20; at 20 or more nothing changes.
 */
package dorririo;

import net.minecraft.world.entity.player.Player;

public final class SoulHearts {
    public static void add(Player player, float amount) {
        if (player.m_6103_() < 20)
            player.m_7911_(Math.min(20, player.m_6103_() + amount));
    }
}
