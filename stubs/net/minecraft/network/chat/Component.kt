// Minecraft stand-in.
package net.minecraft.network.chat

class Component(val string: String) {
    /**
     * Returns itself unstyled, where Minecraft applies the formatting.
     */
    fun m_130940_(style: net.minecraft.ChatFormatting) = this
    companion object { @JvmStatic fun m_237113_(text: String) = Component(text) }
}
