// Minecraft stand-in.
package net.minecraft.world

import net.minecraft.world.item.ItemStack

enum class InteractionHand { MAIN_HAND, OFF_HAND }
enum class InteractionResult {
    /**
     * Has no FAIL or CONSUME_PARTIAL, both of which Minecraft's InteractionResult defines.
     */
    SUCCESS, CONSUME, PASS;
    fun m_19077_() = this != PASS
    companion object { @JvmStatic fun m_19078_(clientSide: Boolean) = if (clientSide) SUCCESS else CONSUME }
}
class InteractionResultHolder<T>(val result: InteractionResult, val value: T) {
    companion object { @JvmStatic fun <T> m_19092_(value: T, clientSide: Boolean) = InteractionResultHolder(InteractionResult.m_19078_(clientSide), value) }
}
interface Container { fun m_8020_(slot: Int): ItemStack }
class SimpleContainer(vararg val items: ItemStack) : Container { override fun m_8020_(slot: Int) = items[slot] }
