// Minecraft stand-in.
package net.minecraft.world.level.block

import net.minecraft.core.*
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.*
import net.minecraft.world.level.*
import net.minecraft.world.level.block.entity.*
import net.minecraft.world.level.block.state.*
import net.minecraft.world.level.block.state.properties.Property
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.phys.shapes.*
import net.minecraftforge.registries.ForgeRegistries
import java.util.function.ToIntFunction

open class Block(@JvmField val properties: Properties) : ItemLike {
    @JvmField val tags = HashSet<Any>()
    private val defaultState: BlockState
    init {
        val builder = StateDefinition.Builder<Block, BlockState>()
        m_7926_(builder)
        defaultState = BlockState(this, builder.properties.associateWith<Property<*>, Any> { it.values[0] }.toMutableMap())
    }
    protected open fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) {}
    fun m_49966_() = defaultState
    override fun m_5456_() = Item.f_41373_[this] ?: Items.f_41852_
    open fun m_5940_(state: BlockState, level: BlockGetter, pos: BlockPos, context: CollisionContext?) = VoxelShape(!properties.hasCollision)
    open fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult) = InteractionResult.PASS
    open fun m_6807_(state: BlockState, level: Level, pos: BlockPos, old: BlockState, moving: Boolean) {}
    open fun m_213897_(state: BlockState, level: net.minecraft.server.level.ServerLevel, pos: BlockPos, random: net.minecraft.util.RandomSource) {}
    class Properties {
        var lightEmission = ToIntFunction<BlockState> { 0 }
        var destroyTime = 0f
        var hasCollision = true
        fun m_60910_() = apply { hasCollision = false }
        fun m_280170_() = this
        fun m_60953_(light: ToIntFunction<BlockState>) = apply { lightEmission = light }
        fun m_60978_(time: Float) = apply { destroyTime = time }
        companion object { @JvmStatic fun m_284310_() = Properties() }
    }
}
interface EntityBlock {
    fun m_142194_(pos: BlockPos, state: BlockState): BlockEntity
    fun <T : BlockEntity> m_142354_(level: Level, state: BlockState, type: BlockEntityType<T>?): BlockEntityTicker<T>? = null
}
class HopperBlock(properties: Properties) : Block(properties) {
    /**
     * Only facing is defined here; Minecraft's hopper also has an enabled property.
     */
    override fun m_7926_(builder: StateDefinition.Builder<Block, BlockState>) { builder.m_61104_(f_54021_) }
    companion object {
        @JvmField val f_54021_ = Property("facing", listOf(Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST))
    }
}
object Blocks {
    val f_50016_ = register("air", Block(Block.Properties().m_60910_()))
    @JvmField val f_49990_ = register("water", Block(Block.Properties().m_60910_())).apply { tags += net.minecraft.tags.FluidTags.f_13131_ }
    @JvmField val f_50069_ = register("stone", 1.5f)
    @JvmField val f_50493_ = register("dirt", .5f)
    @JvmField val f_50440_ = register("grass_block", .6f)
    @JvmField val f_49992_ = register("sand", .5f)
    @JvmField val f_50058_ = register("glass", .3f)
    @JvmField val f_50050_ = register("oak_leaves", .2f)
    @JvmField val f_50752_ = register("bedrock", -1f)
    @JvmField val f_50332_: Block = register("hopper", HopperBlock(Block.Properties().m_60978_(3f)))
    @JvmField val f_50091_: Block = register("crafting_table", object : Block(Block.Properties().m_60978_(2.5f)) {
        // Returns what Minecraft's crafting table returns on each side, but opens no menu.
        override fun m_6227_(state: BlockState, level: Level, pos: BlockPos, player: Player, hand: InteractionHand, hit: BlockHitResult) = InteractionResult.m_19078_(level.f_46443_)
    })
    private fun register(id: String, destroyTime: Float) = register(id, Block(Block.Properties().m_60978_(destroyTime)))
    private fun register(id: String, block: Block) = block.also {
        ForgeRegistries.BLOCKS[ResourceLocation.parse(id)] = it
        // Every block, water included, also gets a BlockItem under its id here; Minecraft has no
        // water block item.
        ForgeRegistries.ITEMS[ResourceLocation.parse(id)] = BlockItem(it, null)
    }
}
