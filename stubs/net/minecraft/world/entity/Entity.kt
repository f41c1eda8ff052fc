// Minecraft stand-in.
package net.minecraft.world.entity

import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.effect.*
import net.minecraft.world.entity.ai.attributes.Attribute
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.*
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.event.entity.living.*
import java.util.UUID
import kotlin.math.*

enum class EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
open class Entity(val level: Level) {
    val uuid: UUID = UUID.randomUUID()
    val persistentData = net.minecraft.nbt.CompoundTag()
    var position = Vec3.f_82478_
    var motion = Vec3.f_82478_
    var air = 300
    var onGround = false
    var shiftKeyDown = false
    var sprinting = false
    @JvmField var f_19797_ = 0
    @JvmField var f_19858_ = 0f
    open fun m_8119_() { f_19797_++ }
    fun m_9236_() = level
    fun m_20148_() = uuid
    fun m_20182_() = position
    fun m_20183_() = BlockPos.m_274446_(position)
    fun m_6034_(x: Double, y: Double, z: Double) { position = Vec3(x, y, z) }
    fun m_146892_() = position.m_82520_(0.0, 1.62, 0.0)
    fun m_20191_() = AABB(m_20183_()).m_82400_(.4)
    /**
     * The x part is always 0 and only f_19858_ is read, while Minecraft's look vector also turns
     * with yaw.
     */
    fun m_20154_() = Vec3(0.0, -sin(Math.toRadians(f_19858_.toDouble())), cos(Math.toRadians(f_19858_.toDouble())))
    fun m_20184_() = motion
    fun m_20256_(motion: Vec3) { this.motion = motion }
    fun m_20334_(x: Double, y: Double, z: Double) { motion = Vec3(x, y, z) }
    fun m_19920_(speed: Float, input: Vec3) { motion = motion.m_82549_(input.m_82541_().m_82490_(speed.toDouble())) }
    fun m_269291_() = DamageSource.Sources()
    open fun m_6469_(source: DamageSource, amount: Float) = false
    open fun m_6084_() = true
    fun m_204029_(fluid: net.minecraft.tags.TagKey<*>) = fluid in level.m_8055_(BlockPos.m_274446_(m_146892_())).m_60734_().tags
    fun m_20069_() = level.m_8055_(m_20183_()).m_60713_(net.minecraft.world.level.block.Blocks.f_49990_)
    fun m_6060_() = false
    fun m_6144_() = shiftKeyDown
    fun m_20142_() = sprinting
    fun m_20096_() = onGround
    open fun m_5833_() = false
    fun m_6062_() = 300
    fun m_20146_() = air
    fun m_20301_(air: Int) { this.air = air }
}
open class LivingEntity(level: Level) : Entity(level) {
    val effects = HashMap<MobEffect, MobEffectInstance>()
    val attributes = HashMap<Attribute, Attribute.Instance>()
    val equipment = HashMap<EquipmentSlot, ItemStack>()
    var health = 20f
    var absorption = 0f
    var useItem = ItemStack.f_41583_
    var useRemaining = 0
    @JvmField var f_20916_ = 0
    @JvmField var f_20900_ = 0f
    @JvmField var f_20902_ = 0f
    override fun m_8119_() {
        super.m_8119_()
        if (f_20916_ > 0) f_20916_--
        effects.values.removeIf { --it.duration <= 0 }
        useItem.m_41720_().m_5929_(level, this, useItem, --useRemaining)
    }
    fun m_6844_(slot: EquipmentSlot) = equipment[slot] ?: ItemStack.f_41583_
    fun m_8061_(slot: EquipmentSlot, stack: ItemStack) { equipment[slot] = stack }
    fun m_21120_(hand: InteractionHand) = m_6844_(EquipmentSlot.values()[hand.ordinal])
    fun m_21008_(hand: InteractionHand, stack: ItemStack) = m_8061_(EquipmentSlot.values()[hand.ordinal], stack)
    fun m_21205_() = m_6844_(EquipmentSlot.MAINHAND)
    fun m_21206_() = m_6844_(EquipmentSlot.OFFHAND)
    fun m_7292_(effect: MobEffectInstance) = effects.put(effect.effect, effect) !== effect
    fun m_21124_(effect: MobEffect) = effects[effect]
    fun m_21051_(attribute: Attribute) = attributes.getOrPut(attribute) { Attribute.Instance(attribute) }
    fun m_21223_() = health
    /**
     * Maximum health is fixed at 20, so m_21153_ clamps to the range 0 to 20; Minecraft reads the
     * maximum from an attribute.
     */
    fun m_21233_() = 20f
    fun m_21153_(health: Float) { this.health = health.coerceIn(0f, 20f) }
    fun m_5634_(amount: Float) { if (health > 0) m_21153_(health + amount) }
    fun m_6103_() = absorption
    fun m_7911_(amount: Float) { absorption = amount }
    override fun m_6084_() = health > 0
    fun m_6147_() = false
    /**
     * No armor, effects or invulnerability window reduce or block damage here, unlike Minecraft's
     * damage handling.
     */
    override fun m_6469_(source: DamageSource, amount: Float): Boolean {
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(LivingHurtEvent(this, source, amount))) return false
        val rest = max(amount - absorption, 0f)
        absorption -= amount - rest
        if (!MinecraftForge.EVENT_BUS.post(LivingDamageEvent(this, source, rest))) m_21153_(health - rest)
        f_20916_ = 10
        return true
    }
    fun m_142535_(distance: Float, multiplier: Float, source: DamageSource): Boolean {
        val fall = LivingFallEvent(this, distance)
        // Damage is (distance - 3) × multiplier, with no rounding up and no jump-boost cut, unlike
        // Minecraft; a distance of 10 at multiplier 1 gives 7.
        return !MinecraftForge.EVENT_BUS.post(fall) && fall.distance > 3 && m_6469_(source, (fall.distance - 3) * multiplier)
    }
    fun m_6672_(hand: InteractionHand) {
        useItem = m_21120_(hand)
        useRemaining = useItem.m_41720_().m_8105_(useItem)
    }
    fun m_5810_() {
        useItem.m_41720_().m_5551_(useItem, level, this, useRemaining)
        useItem = ItemStack.f_41583_
    }
}
