/*
 * Finds every projectile not owned by the player inside the player's box grown by 4 + extraRange.
 * Each one is turned to fly straight away from the player at unchanged speed.
 */
package dorririo;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;

public final class DeflectionFocus {
    public static void protect(Player player, int extraRange) {
        for (Projectile projectile : player.m_9236_().m_45976_(Projectile.class, player.m_20191_().m_82400_(4 + extraRange)))
            if (projectile.m_19749_() != player)
                projectile.m_20256_(projectile.m_20182_().m_82546_(player.m_20182_()).m_82541_().m_82490_(projectile.m_20184_().m_82553_()));
    }
}
