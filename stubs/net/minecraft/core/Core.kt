// Minecraft stand-in.
package net.minecraft.core

import net.minecraft.world.phys.Vec3
import kotlin.math.floor

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun m_123341_() = x
    fun m_123342_() = y
    fun m_123343_() = z
    fun m_7918_(dx: Int, dy: Int, dz: Int) = BlockPos(x + dx, y + dy, z + dz)
    fun m_121945_(side: Direction) = m_7918_(side.x, side.y, side.z)
    fun m_7494_() = m_6630_(1)
    fun m_6630_(n: Int) = m_7918_(0, n, 0)
    fun m_7495_() = m_6630_(-1)
    fun m_122029_() = m_122030_(1)
    fun m_122030_(n: Int) = m_7918_(n, 0, 0)
    fun m_122024_() = m_122030_(-1)
    fun m_7949_() = this
    fun m_252807_() = Vec3(x + .5, y + .5, z + .5)
    companion object {
        @JvmStatic fun m_274446_(v: Vec3) = BlockPos(floor(v.f_82479_).toInt(), floor(v.f_82480_).toInt(), floor(v.f_82481_).toInt())
    }
}
enum class Direction(val x: Int, val y: Int, val z: Int) {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    fun m_122424_() = values()[ordinal xor 1]
}
/**
 * Nulls are accepted here; Minecraft's NonNullList rejects them.
 */
class NonNullList<E> : ArrayList<E>() {
    companion object {
        @JvmStatic fun <E> m_122780_(size: Int, fill: E) = NonNullList<E>().apply { repeat(size) { add(fill) } }
    }
}
class RegistryAccess
