// Minecraft stand-in.
package net.minecraft.world.level

import net.minecraft.core.*
import net.minecraft.resources.*
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.*
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.*

interface ItemLike { fun m_5456_(): net.minecraft.world.item.Item }
interface BlockGetter { fun m_8055_(pos: BlockPos): BlockState }
class ClipContext(val from: Vec3, val to: Vec3, val block: Block, val fluid: Fluid, val entity: Entity?) {
    enum class Block { COLLIDER, OUTLINE }
    enum class Fluid { NONE }
}
open class Level(@JvmField val f_46443_: Boolean) : BlockGetter {
    val blocks = HashMap<BlockPos, BlockState>()
    val blockEntities = HashMap<BlockPos, BlockEntity>()
    val scheduled = LinkedHashMap<Pair<BlockPos, Block>, Long>()
    val entities = ArrayList<Entity>()
    var time = 0L
    @JvmField val f_46441_ = net.minecraft.util.RandomSource()
    override fun m_8055_(pos: BlockPos) = blocks[pos] ?: Blocks.f_50016_.m_49966_()
    fun m_7702_(pos: BlockPos) = blockEntities[pos]
    /**
     * Flags are ignored here, and neither neighbour updates nor removal callbacks on the old block
     * occur, unlike Minecraft's setBlock.
     */
    fun m_7731_(pos: BlockPos, state: BlockState, flags: Int): Boolean {
        val old = m_8055_(pos)
        if (old == state || !m_46805_(pos)) return false
        blocks[pos] = state
        if (!old.m_60713_(state.block)) {
            blockEntities.remove(pos)
            (state.block as? EntityBlock)?.m_142194_(pos, state)?.let { it.f_58857_ = this; blockEntities[pos] = it }
        }
        if (!f_46443_) state.block.m_6807_(state, this, pos, old, false)
        return true
    }
    fun m_46597_(pos: BlockPos, state: BlockState) = m_7731_(pos, state, 3)
    fun m_7471_(pos: BlockPos, moving: Boolean) = m_7731_(pos, Blocks.f_50016_.m_49966_(), 3)
    fun m_46859_(pos: BlockPos) = m_8055_(pos).m_60713_(Blocks.f_50016_)
    fun m_46805_(pos: BlockPos) = pos.y in -64..319
    fun m_46672_(pos: BlockPos, block: Block) {}
    fun m_7966_(player: Player, pos: BlockPos) = true
    fun m_6857_() = this
    fun m_61937_(pos: BlockPos) = true
    fun m_46472_() = ResourceKey<Level>(ResourceLocation.parse("overworld"))
    fun m_46467_() = time
    fun m_7465_() = net.minecraft.server.Main.RECIPES
    fun m_9598_(): RegistryAccess? = null
    fun m_5594_(player: Player?, pos: BlockPos, sound: Any, source: net.minecraft.sounds.SoundSource, volume: Float, pitch: Float) {}
    fun m_186460_(pos: BlockPos, block: Block, delay: Int) { scheduled.putIfAbsent(pos to block, time + delay) }
    fun m_7967_(entity: Entity) { entities += entity }
    fun <T : Entity> m_45976_(type: Class<T>, box: AABB): List<T> = entities.filterIsInstance(type).filter { it.m_20191_().m_82381_(box) }
    /**
     * The stub samples the ray every 0.01 blocks and reports a hit at the ray's start with face
     * UP. Minecraft returns the exact hit point and the face struck.
     */
    fun m_45547_(context: ClipContext): BlockHitResult {
        val ray = context.to.m_82546_(context.from)
        var step = 0.0
        while (step <= 1) {
            val pos = BlockPos.m_274446_(context.from.m_82549_(ray.m_82490_(step)))
            if (!m_8055_(pos).m_60808_(this, pos).m_83281_()) return BlockHitResult(context.from, Direction.UP, pos, HitResult.Type.BLOCK)
            step += .01 / ray.m_82553_()
        }
        return BlockHitResult(context.to, Direction.UP, BlockPos.m_274446_(context.to), HitResult.Type.MISS)
    }
    fun tick() {
        time++
        for ((key, due) in LinkedHashMap(scheduled))
            if (due <= time && scheduled.remove(key) != null && m_8055_(key.first).m_60713_(key.second))
                key.second.m_213897_(m_8055_(key.first), this as net.minecraft.server.level.ServerLevel, key.first, f_46441_)
        for ((pos, entity) in HashMap(blockEntities))
            (m_8055_(pos).block as EntityBlock).m_142354_<BlockEntity>(this, m_8055_(pos), null)?.m_155252_(this, pos, m_8055_(pos), entity)
        entities.toList().forEach { it.m_8119_() }
    }
}
