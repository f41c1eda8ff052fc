// Minecraft stand-in.
package net.minecraft.world.effect

class MobEffect
object MobEffects {
    @JvmField val f_19598_ = MobEffect()
    @JvmField val f_19606_ = MobEffect()
    @JvmField val f_19607_ = MobEffect()
    @JvmField val f_19610_ = MobEffect()
    @JvmField val f_19611_ = MobEffect()
}
class MobEffectInstance @JvmOverloads constructor(val effect: MobEffect, var duration: Int, val amplifier: Int, ambient: Boolean = false, visible: Boolean = true) {
    fun m_19557_() = duration
    fun m_19564_() = amplifier
}
