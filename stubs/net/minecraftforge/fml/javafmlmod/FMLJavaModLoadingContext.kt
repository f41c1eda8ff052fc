// Forge stand-in.
package net.minecraftforge.fml.javafmlmod

class FMLJavaModLoadingContext {
    val modEventBus = net.minecraftforge.eventbus.api.IEventBus()
    companion object {
        private val INSTANCE = FMLJavaModLoadingContext()
        // All callers share one context, unlike Forge's per-mod one.
        @JvmStatic fun get() = INSTANCE
    }
}
