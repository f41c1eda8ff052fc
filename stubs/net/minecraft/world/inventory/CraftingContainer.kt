// Minecraft stand-in.
package net.minecraft.world.inventory

interface CraftingContainer : net.minecraft.world.Container {
    fun m_39347_(): Int
    fun m_39346_(): Int
}
