// Minecraft stand-in.
package net.minecraft.world.item.context

class UseOnContext(val player: net.minecraft.world.entity.player.Player?, hand: net.minecraft.world.InteractionHand, val hit: net.minecraft.world.phys.BlockHitResult) {
    fun m_43723_() = player
    /**
     * Throws on a null player, unlike Minecraft.
     */
    fun m_43725_() = player!!.level
    fun m_8083_() = hit.pos
    fun m_43719_() = hit.direction
}
