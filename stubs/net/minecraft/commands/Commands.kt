// Minecraft stand-in.
package net.minecraft.commands

import com.mojang.brigadier.CommandDispatcher.Node

object Commands {
    @JvmStatic fun m_82127_(name: String) = Node<CommandSourceStack>(name, true)
    /**
     * Ignores the type, where Minecraft parses the argument with it.
     */
    @JvmStatic fun m_82129_(name: String, type: com.mojang.brigadier.arguments.StringArgumentType) = Node<CommandSourceStack>(name, false)
}
class CommandSourceStack(val level: net.minecraft.server.level.ServerLevel, val position: net.minecraft.world.phys.Vec3, val permission: Int) {
    fun m_81372_() = level
    fun m_81371_() = position
    fun m_6761_(required: Int) = permission >= required
}
