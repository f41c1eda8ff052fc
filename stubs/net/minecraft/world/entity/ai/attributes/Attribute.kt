// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes

import java.util.UUID

class Attribute(val base: Double) {
    class Instance(val attribute: Attribute) {
        val modifiers = HashMap<UUID, AttributeModifier>()
        fun m_22109_(modifier: AttributeModifier) = modifier.id in modifiers
        /**
         * Replaces a same-id modifier; Minecraft's instance throws instead.
         */
        fun m_22118_(modifier: AttributeModifier) { modifiers[modifier.id] = modifier }
        fun m_22120_(id: UUID) { modifiers.remove(id) }
        fun m_22135_() = attribute.base + modifiers.values.sumOf { it.amount }
    }
}
class AttributeModifier(val id: UUID, val name: String, val amount: Double, operation: Operation) {
    enum class Operation { ADDITION }
}
