// Minecraft stand-in.
package net.minecraft.sounds

object SoundEvents { @JvmField val f_11874_ = net.minecraft.resources.ResourceLocation.parse("item.firecharge.use") }
enum class SoundSource { BLOCKS, PLAYERS }
