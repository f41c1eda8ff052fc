// Forge stand-in.
package net.minecraftforge.common.capabilities

class Capability<T>
object ForgeCapabilities { @JvmField val ITEM_HANDLER = Capability<net.minecraftforge.items.IItemHandler>() }
