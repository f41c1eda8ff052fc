// Minecraft stand-in.
package net.minecraft.world.phys

import net.minecraft.core.*
import kotlin.math.sqrt

class Vec3(@JvmField val f_82479_: Double, @JvmField val f_82480_: Double, @JvmField val f_82481_: Double) {
    fun m_82520_(x: Double, y: Double, z: Double) = Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z)
    fun m_82549_(v: Vec3) = m_82520_(v.f_82479_, v.f_82480_, v.f_82481_)
    fun m_82546_(v: Vec3) = m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_)
    fun m_82542_(x: Double, y: Double, z: Double) = Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z)
    fun m_82490_(factor: Double) = m_82542_(factor, factor, factor)
    fun m_82553_() = sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_)
    fun m_82541_() = if (m_82553_() < 1e-4) f_82478_ else m_82490_(1 / m_82553_())
    companion object { @JvmField val f_82478_ = Vec3(0.0, 0.0, 0.0) }
}
data class AABB(val minX: Double, val minY: Double, val minZ: Double, val maxX: Double, val maxY: Double, val maxZ: Double) {
    constructor(pos: BlockPos) : this(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble(), pos.x + 1.0, pos.y + 1.0, pos.z + 1.0)
    fun m_82400_(by: Double) = AABB(minX - by, minY - by, minZ - by, maxX + by, maxY + by, maxZ + by)
    fun m_82381_(o: AABB) = minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ
}
interface HitResult {
    enum class Type { MISS, BLOCK }
    fun m_6662_(): Type
}
class BlockHitResult(val location: Vec3, val direction: Direction, val pos: BlockPos, val type: HitResult.Type) : HitResult {
    /**
     * Drops the inside flag, which Minecraft's BlockHitResult keeps.
     */
    constructor(location: Vec3, direction: Direction, pos: BlockPos, inside: Boolean) : this(location, direction, pos, HitResult.Type.BLOCK)
    override fun m_6662_() = type
    fun m_82425_() = pos
}
