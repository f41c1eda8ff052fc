// Forge stand-in.
package net.minecraftforge.items

import net.minecraft.core.NonNullList
import net.minecraft.world.item.ItemStack

interface IItemHandler {
    fun getStackInSlot(slot: Int): ItemStack
    fun extractItem(slot: Int, amount: Int, simulate: Boolean): ItemStack
}
open class ItemStackHandler(size: Int) : IItemHandler {
    @JvmField protected val stacks: NonNullList<ItemStack> = NonNullList.m_122780_(size, ItemStack.f_41583_)
    override fun getStackInSlot(slot: Int) = stacks[slot]
    fun setStackInSlot(slot: Int, stack: ItemStack) { stacks[slot] = stack }
    /**
     * Ignores amount and takes the whole stack; Forge removes at most amount.
     */
    override fun extractItem(slot: Int, amount: Int, simulate: Boolean): ItemStack = if (simulate) stacks[slot] else stacks.set(slot, ItemStack.f_41583_)
}
