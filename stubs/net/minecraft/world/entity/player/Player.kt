// Minecraft stand-in.
package net.minecraft.world.entity.player

import net.minecraft.world.entity.*
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.TickEvent

open class Player(level: net.minecraft.world.level.Level) : LivingEntity(level) {
    val abilities = Abilities()
    val food = FoodData()
    override fun m_8119_() {
        MinecraftForge.EVENT_BUS.post(TickEvent.PlayerTickEvent(TickEvent.Phase.START, this))
        super.m_8119_()
        // Only the two held stacks are ticked here, each as slot 0 and selected; Minecraft ticks
        // every inventory slot.
        for (hand in net.minecraft.world.InteractionHand.values()) m_21120_(hand).let { it.m_41720_().m_6883_(it, level, this, 0, true) }
        MinecraftForge.EVENT_BUS.post(TickEvent.PlayerTickEvent(TickEvent.Phase.END, this))
    }
    fun m_5706_(target: Entity) {
        if (!MinecraftForge.EVENT_BUS.post(net.minecraftforge.event.entity.player.AttackEntityEvent(this, target))) target.m_6469_(m_269291_().m_269075_(this), 1 + m_21205_().m_41720_().attackDamage)
    }
    fun m_150110_() = abilities
    fun m_36324_() = food
    open fun m_7500_() = false
    open fun m_7578_() = level.f_46443_
    fun m_36326_() = true
    fun m_7099_(other: Player) = true
    fun m_6915_() {}
    fun m_6885_() {}
    class Abilities {
        @JvmField var f_35935_ = false
        @JvmField var f_35936_ = false
    }
    class FoodData {
        var level = 20
        fun m_38702_() = level
    }
}
