// Forge stand-in.
package net.minecraftforge.fml.common

annotation class Mod(val value: String) {
    /**
     * Forge's version defaults modid and also has value and bus.
     */
    annotation class EventBusSubscriber(val modid: String)
}
