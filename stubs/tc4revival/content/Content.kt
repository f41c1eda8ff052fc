// tc4revival replacement.
package tc4revival.content

import net.minecraft.core.*
import net.minecraft.world.*
import net.minecraft.world.entity.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.*
import net.minecraft.world.item.crafting.*
import net.minecraft.world.level.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.BlockState
import net.minecraftforge.registries.*
import tc4revival.aspect.*

enum class FocusUpgrade { FRUGAL, POTENCY }
interface StoredAspectItem {
    fun storedAspects(stack: ItemStack) =
        AspectAmounts().apply { stack.m_41784_().m_128469_("Aspects").forEach { (tag, amount) -> add(TCAspects.catalog().require(tag), amount as Int) } }
    fun setStoredAspects(stack: ItemStack, amounts: AspectAmounts) =
        stack.m_41784_().m_128365_("Aspects", net.minecraft.nbt.CompoundTag().apply { amounts.forEach { (aspect, amount) -> m_128405_(aspect.tag, amount) } })
}
abstract class FocusItem(properties: Item.Properties?) : Item(properties) {
    abstract fun cast(wand: ItemStack, level: Level, player: Player, hand: InteractionHand, target: net.minecraft.world.phys.BlockHitResult): InteractionResultHolder<ItemStack>
    open fun usingTick(wand: ItemStack, player: Player, remaining: Int) {}
    open fun release(wand: ItemStack, level: Level, player: Player, remaining: Int) {}
    open fun ornamentTexture(): String? = null
    open fun upgradesForRank(focus: ItemStack, rank: Int) = listOf<FocusUpgrade>()
}
class CastingWandItem : Item(null), StoredAspectItem {
    fun focus(wand: ItemStack) = wand.m_41784_()["focus"] as? ItemStack ?: ItemStack.f_41583_
    fun setFocus(wand: ItemStack, focus: ItemStack) = wand.m_41784_().m_128365_("focus", focus)
    override fun m_7203_(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val wand = player.m_21120_(hand)
        val focus = focus(wand).m_41720_() as? FocusItem ?: return super.m_7203_(level, player, hand)
        val eyes = player.m_146892_()
        return focus.cast(wand, level, player, hand, level.m_45547_(ClipContext(eyes, eyes.m_82549_(player.m_20154_().m_82490_(5.0)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)))
    }
    override fun m_5929_(level: Level, entity: LivingEntity, stack: ItemStack, remaining: Int) { (focus(stack).m_41720_() as? FocusItem)?.usingTick(stack, entity as Player, remaining) }
    override fun m_5551_(stack: ItemStack, level: Level, entity: LivingEntity, remaining: Int) { (focus(stack).m_41720_() as? FocusItem)?.release(stack, level, entity as Player, remaining) }
    override fun m_8105_(stack: ItemStack) = 72000
    fun consumeForPlayer(wand: ItemStack, player: Player, costs: Map<Aspect, Int>, crafting: Boolean, silent: Boolean, doIt: Boolean): Boolean {
        val vis = storedAspects(wand)
        for ((aspect, cost) in costs) {
            val discount = EquipmentSlot.values().sumOf { (player.m_6844_(it).m_41720_() as? thaumcraft.api.IVisDiscountGear)?.getVisDiscount(player.m_6844_(it), player, aspect) ?: 0 }
            if (vis.amount(aspect) < cost * (100 - discount) / 100) return false
            vis.add(aspect, -cost * (100 - discount) / 100)
        }
        if (doIt) setStoredAspects(wand, vis)
        return true
    }
    fun focusPotency(wand: ItemStack, player: Player) = focus(wand).m_41784_().m_128451_(FocusUpgrade.POTENCY.name).toFloat()
}
class EssentiaJarBlockEntity(pos: BlockPos, state: BlockState) : BlockEntity(TCArcane.ESSENTIA_JAR_ENTITY.get(), pos, state) {
    val contents = AspectAmounts()
    var label: Aspect? = null
    fun label(aspect: Aspect, side: Direction) { label = aspect }
    fun removeLabel() { label = null }
    fun revealedAspects() = contents
    fun addToContainer(aspect: Aspect, amount: Int): Int {
        if (label != null && label != aspect || contents.isNotEmpty() && contents.amount(aspect) == 0) return amount
        val added = minOf(amount, 64 - contents.values.sum())
        contents.add(aspect, added)
        return amount - added
    }
}
@net.minecraftforge.fml.common.Mod("tc4revival")
class TCArcane {
    init { listOf(BLOCKS, BLOCK_ENTITIES, SERIALIZERS, TCItems.ITEMS).forEach { it.register(net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().modEventBus) } }
    class JarBlock : Block(Block.Properties()), EntityBlock { override fun m_142194_(pos: BlockPos, state: BlockState) = EssentiaJarBlockEntity(pos, state) }
    class Infusion(val json: com.google.gson.JsonObject) : Recipe<Container> {
        override fun m_5818_(container: Container, level: Level) = Ingredient.m_43917_(json["input"]).test(container.m_8020_(0))
        override fun m_5874_(container: Container, access: RegistryAccess?) = ItemStack.f_41583_
        override fun m_7707_() = INFUSION.get()
        override fun m_6671_() = RecipeType<Infusion>("tc4revival:infusion")
    }
    companion object {
        val BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tc4revival")
        val BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "tc4revival")
        val SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "tc4revival")
        @JvmField val ESSENTIA_JAR = BLOCKS.register<Block>("jar") { JarBlock() }
        val ESSENTIA_JAR_ENTITY = BLOCK_ENTITIES.register("jar") { BlockEntityType.Builder.m_155273_(::EssentiaJarBlockEntity, ESSENTIA_JAR.get()).m_58966_(null) }
        val INFUSION = SERIALIZERS.register("infusion") { RecipeSerializer { _, json -> Infusion(json) } }
    }
}
object TCItems {
    val ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tc4revival")
    @JvmField val ESSENTIA_JAR = ITEMS.register<Item>("jar") { BlockItem(TCArcane.ESSENTIA_JAR.get(), null) }
    @JvmField val FILLED_ESSENTIA_JAR = ITEMS.register<Item>("jar_filled") { object : Item(null), StoredAspectItem {} }
    @JvmField val SCRIBING_TOOLS = ITEMS.register<Item>("scribing_tools") { Item(null) }
    @JvmField val THAUMONOMICON = ITEMS.register<Item>("thaumonomicon") { Item(null) }
    @JvmField val CASTING_WAND = ITEMS.register<Item>("casting_wand") { CastingWandItem() }
}
object TCSounds { @JvmField val WAND = java.util.function.Supplier { net.minecraft.resources.ResourceLocation("tc4revival", "wand") } }
