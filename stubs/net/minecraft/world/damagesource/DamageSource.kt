// Minecraft stand-in.
package net.minecraft.world.damagesource

/**
 * Carries no damage type, unlike Minecraft's DamageSource.
 */
class DamageSource(val direct: net.minecraft.world.entity.Entity?) {
    fun m_7640_() = direct
    class Sources {
        fun m_269075_(player: net.minecraft.world.entity.player.Player) = DamageSource(player)
    }
}
