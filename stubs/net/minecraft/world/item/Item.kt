// Minecraft stand-in.
package net.minecraft.world.item

import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.*
import net.minecraft.world.*
import net.minecraft.world.entity.*
import net.minecraft.world.level.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.common.*

open class Item(properties: Properties?) : ItemLike {
    var attackDamage = 0f
    override fun m_5456_() = this
    open fun m_8120_(stack: ItemStack) = false
    open fun m_7373_(stack: ItemStack, level: Level?, lines: MutableList<net.minecraft.network.chat.Component>, flag: TooltipFlag?) {}
    open fun m_8102_(stack: ItemStack, state: BlockState) = 1f
    open fun m_8096_(state: BlockState) = false
    open fun canPerformAction(stack: ItemStack, action: ToolAction) = false
    open fun m_7203_(level: Level, player: net.minecraft.world.entity.player.Player, hand: InteractionHand) = InteractionResultHolder(InteractionResult.PASS, player.m_21120_(hand))
    open fun m_6225_(context: net.minecraft.world.item.context.UseOnContext) = InteractionResult.PASS
    open fun m_6883_(stack: ItemStack, level: Level, entity: Entity, slot: Int, selected: Boolean) {}
    open fun m_8105_(stack: ItemStack) = 0
    open fun m_5929_(level: Level, entity: LivingEntity, stack: ItemStack, remaining: Int) {}
    open fun m_5551_(stack: ItemStack, level: Level, entity: LivingEntity, remaining: Int) {}
    // Both setters ignore their argument here; Minecraft stores the maximum stack size and rarity.
    class Properties {
        fun m_41487_(maxStack: Int) = this
        fun m_41497_(rarity: Rarity) = this
    }
    companion object { val f_41373_ = HashMap<Block, Item>() }
}
class ItemStack(item: ItemLike?) {
    val item = item?.m_5456_()
    var count = 1
    var tag: CompoundTag? = null
    fun m_41619_() = item == null || item === Items.f_41852_ || count <= 0
    fun m_41720_() = if (m_41619_()) Items.f_41852_ else item!!
    fun m_150930_(other: Item) = m_41720_() === other
    fun m_41613_() = if (m_41619_()) 0 else count
    fun m_41782_() = tag != null
    fun m_41783_() = tag
    fun m_41784_() = tag ?: CompoundTag().also { tag = it }
    companion object { @JvmField val f_41583_ = ItemStack(null) }
}
object Items {
    val f_41852_ = register("air", Item(null))
    @JvmField val f_42516_ = register("paper", Item(null))
    /**
     * These shears speed up only oak leaves. Minecraft's return 15 for cobweb and any leaves, 5
     * for wool and 2 for vines and glow lichen.
     */
    @JvmField val f_42574_ = register("shears", object : Item(null) {
        override fun m_8102_(stack: ItemStack, state: BlockState) = if (state.m_60713_(Blocks.f_50050_)) 15f else 1f
    })
    private fun register(id: String, item: Item) = item.also { net.minecraftforge.registries.ForgeRegistries.ITEMS[ResourceLocation.parse(id)] = it }
}
class BlockItem(val block: Block, properties: Item.Properties?) : Item(properties) {
    init { f_41373_[block] = this }
    fun m_40614_() = block
}
enum class Rarity { EPIC }
interface TooltipFlag
interface ArmorMaterial { fun m_7366_(type: ArmorItem.Type): Int }
open class ArmorItem(val material: ArmorMaterial, val type: Type, properties: Item.Properties?) : Item(properties) {
    fun m_266204_() = type
    fun m_40404_() = material.m_7366_(type)
    enum class Type(val slot: EquipmentSlot) {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);
        fun m_266308_() = slot
    }
}
interface Tier {
    fun m_6624_(): Float
    fun m_6631_(): Float
    fun getTag(): TagKey<Block>?
}
enum class Tiers : Tier {
    NETHERITE;
    override fun m_6624_() = 9f
    override fun m_6631_() = 4f
    override fun getTag() = BlockTags.create(ResourceLocation.parse("forge:needs_netherite_tool"))
}
open class DiggerItem(damage: Float, speed: Float, private val tier: Tier, private val blocks: TagKey<Block>, properties: Item.Properties?) : Item(properties) {
    init { attackDamage = damage + tier.m_6631_() }
    override fun m_8102_(stack: ItemStack, state: BlockState) = if (state.m_204336_(blocks)) tier.m_6624_() else 1f
    override fun m_8096_(state: BlockState) = state.m_204336_(blocks) && TierSortingRegistry.isCorrectTierForDrops(tier, state)
}
open class PickaxeItem(tier: Tier, damage: Int, speed: Float, properties: Item.Properties?) : DiggerItem(damage.toFloat(), speed, tier, BlockTags.f_144282_, properties)
open class ShovelItem(tier: Tier, damage: Float, speed: Float, properties: Item.Properties?) : DiggerItem(damage, speed, tier, BlockTags.f_144283_, properties)
open class AxeItem(tier: Tier, damage: Float, speed: Float, properties: Item.Properties?) : DiggerItem(damage, speed, tier, BlockTags.f_144280_, properties)
/**
 * No mining speed or drops override here; Minecraft's sword mines cobweb at 15 and counts it as
 * correct for drops.
 */
open class SwordItem(tier: Tier, damage: Int, speed: Float, properties: Item.Properties?) : Item(properties) {
    init { attackDamage = damage + tier.m_6631_() }
}
