// Minecraft stand-in.
package net.minecraft.tags

import net.minecraft.resources.ResourceLocation

data class TagKey<T>(val location: ResourceLocation)
object BlockTags {
    @JvmField val f_144280_ = create(ResourceLocation.parse("mineable/axe"))
    @JvmField val f_144282_ = create(ResourceLocation.parse("mineable/pickaxe"))
    @JvmField val f_144283_ = create(ResourceLocation.parse("mineable/shovel"))
    @JvmStatic fun create(id: ResourceLocation) = TagKey<net.minecraft.world.level.block.Block>(id)
}
object FluidTags {
    /**
     * Typed by FluidTags itself; Minecraft's fluid tags are TagKey<Fluid>.
     */
    @JvmField val f_13131_ = TagKey<FluidTags>(ResourceLocation.parse("water"))
    @JvmField val f_13132_ = TagKey<FluidTags>(ResourceLocation.parse("lava"))
}
