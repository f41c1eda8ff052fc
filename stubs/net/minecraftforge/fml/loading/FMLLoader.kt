// Forge stand-in.
package net.minecraftforge.fml.loading

/**
 * Fixed at true, whatever the launch environment.
 */
object FMLLoader { @JvmStatic fun isProduction() = true }
