// Minecraft stand-in.
package net.minecraft.world.level.block.entity

import net.minecraft.core.*
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.state.BlockState

open class BlockEntity(type: BlockEntityType<*>?, @JvmField protected val f_58858_: BlockPos, state: BlockState) {
    @JvmField var f_58857_: Level? = null
    fun m_6596_() {}
    /**
     * Ignores the side and always gives a holder of null; Forge's block entity answers with
     * capabilities attached to it.
     */
    open fun <T> getCapability(capability: net.minecraftforge.common.capabilities.Capability<T>, side: Direction?) = net.minecraftforge.common.util.LazyOptional<T> { null }
}
class BlockEntityType<T : BlockEntity> {
    class Builder<T : BlockEntity> {
        fun m_58966_(dataType: Any?) = BlockEntityType<T>()
        companion object { @JvmStatic fun <T : BlockEntity> m_155273_(factory: java.util.function.BiFunction<BlockPos, BlockState, T>, vararg blocks: net.minecraft.world.level.block.Block) = Builder<T>() }
    }
}
fun interface BlockEntityTicker<T : BlockEntity> { fun m_155252_(level: Level, pos: BlockPos, state: BlockState, entity: T) }
