// Minecraft stand-in.
package net.minecraft.world.phys.shapes

class VoxelShape(val empty: Boolean) { fun m_83281_() = empty }
object Shapes { @JvmStatic fun m_83040_() = VoxelShape(true) }
interface CollisionContext
