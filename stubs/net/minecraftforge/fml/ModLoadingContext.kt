// Forge stand-in.
package net.minecraftforge.fml

import net.minecraftforge.common.ForgeConfigSpec

class ModLoadingContext {
    val configs = ArrayList<ForgeConfigSpec>()
    /**
     * Ignores type and only lists the spec, unlike Forge.
     */
    fun registerConfig(type: net.minecraftforge.fml.config.ModConfig.Type, spec: ForgeConfigSpec) { configs += spec }
    companion object {
        private val INSTANCE = ModLoadingContext()
        @JvmStatic fun get() = INSTANCE
    }
}
