// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties

open class Property<T : Comparable<T>>(val name: String, val values: List<T>)
class IntegerProperty private constructor(name: String, min: Int, max: Int) : Property<Int>(name, (min..max).toList()) {
    /**
     * There is no range check, and max below min gives an empty list; Minecraft rejects a negative
     * min or a max not above min.
     */
    companion object { @JvmStatic fun m_61631_(name: String, min: Int, max: Int) = IntegerProperty(name, min, max) }
}
