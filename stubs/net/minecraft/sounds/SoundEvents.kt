// Minecraft stand-in.
package net.minecraft.sounds

class SoundEvent(val location: String)
object SoundEvents {
    @JvmField val f_11874_ = SoundEvent("item.firecharge.use")
    @JvmField val f_11673_ = SoundEvent("item.armor.equip_diamond")
}
enum class SoundSource { BLOCKS, PLAYERS }
