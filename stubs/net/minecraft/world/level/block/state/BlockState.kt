// Minecraft stand-in.
package net.minecraft.world.level.block.state

import net.minecraft.core.BlockPos
import net.minecraft.world.level.*
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.state.properties.Property

/**
 * States with the same block and values are equal and are built anew on each change; Minecraft
 * keeps one shared instance per combination.
 */
data class BlockState(val block: Block, val values: MutableMap<Property<*>, Any>) {
    fun m_60734_() = block
    fun <T : Comparable<T>> m_61143_(property: Property<T>) = values[property] as T
    fun <T : Comparable<T>, V : T> m_61124_(property: Property<T>, value: V) = BlockState(block, HashMap(values).apply { put(property, value) })
    fun m_60713_(other: Block) = block === other
    fun m_204336_(tag: net.minecraft.tags.TagKey<Block>) = tag in block.tags
    fun m_155947_() = block is EntityBlock
    fun m_60800_(level: BlockGetter, pos: BlockPos) = block.properties.destroyTime
    fun m_60808_(level: BlockGetter, pos: BlockPos) = block.m_5940_(this, level, pos, null)
    fun m_60664_(level: Level, player: net.minecraft.world.entity.player.Player, hand: net.minecraft.world.InteractionHand, hit: net.minecraft.world.phys.BlockHitResult) = block.m_6227_(this, level, hit.pos, player, hand, hit)
    fun getLightEmission(level: BlockGetter, pos: BlockPos) = block.properties.lightEmission.applyAsInt(this)
}
class StateDefinition {
    class Builder<O, S> {
        val properties = ArrayList<Property<*>>()
        /**
         * Adds properties with no check for duplicates, unlike Minecraft's builder, which rejects
         * them.
         */
        fun m_61104_(vararg added: Property<*>) = apply { properties += added }
    }
}
