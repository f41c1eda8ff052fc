// Minecraft stand-in.
package net.minecraft

enum class ChatFormatting { DARK_AQUA }
