// thaumcraft.api replacement.
package thaumcraft.api.fx

object LegacyEffects { @JvmStatic fun wisp(level: net.minecraft.server.level.ServerLevel, pos: net.minecraft.world.phys.Vec3, colour: Int, scale: Float, count: Int, spread: Float, gravity: Float) {} }
