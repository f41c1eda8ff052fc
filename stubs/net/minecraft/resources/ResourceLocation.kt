// Minecraft stand-in.
package net.minecraft.resources

data class ResourceLocation(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"
    companion object {
        /**
         * No validation, unlike Minecraft, which throws on invalid ids.
         */
        @JvmStatic fun parse(id: String) = if (':' in id) ResourceLocation(id.substringBefore(':'), id.substringAfter(':')) else ResourceLocation("minecraft", id)
    }
}
data class ResourceKey<T>(val location: ResourceLocation)
