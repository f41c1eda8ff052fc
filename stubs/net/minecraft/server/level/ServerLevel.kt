// Minecraft stand-in.
package net.minecraft.server.level

class ServerLevel : net.minecraft.world.level.Level(false)
open class ServerPlayer(level: ServerLevel) : net.minecraft.world.entity.player.Player(level) {
    @JvmField val f_8941_ = GameMode()
    override fun m_7500_() = f_8941_.type == GameType.CREATIVE
    /**
     * Only two game types here; Minecraft also has adventure and spectator.
     */
    enum class GameType { SURVIVAL, CREATIVE }
    class GameMode {
        var type = GameType.SURVIVAL
        fun m_9290_() = type
    }
}
