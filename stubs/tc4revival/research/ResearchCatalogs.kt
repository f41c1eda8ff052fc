// tc4revival replacement.
package tc4revival.research

class ResearchCatalogs {
    fun find(key: String) = java.util.Optional.ofNullable(net.minecraft.server.Main.data("research")[net.minecraft.resources.ResourceLocation.parse(key)])
    companion object { @JvmStatic fun catalog() = ResearchCatalogs() }
}
