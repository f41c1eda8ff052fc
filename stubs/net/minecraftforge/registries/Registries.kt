// Forge stand-in.
package net.minecraftforge.registries

import net.minecraft.resources.ResourceLocation
import net.minecraftforge.eventbus.api.*
import java.util.function.Supplier

class IForgeRegistry<V> : HashMap<ResourceLocation, V>() { fun getValue(id: ResourceLocation) = get(id) }
object ForgeRegistries {
    @JvmField val BLOCKS = IForgeRegistry<net.minecraft.world.level.block.Block>()
    @JvmField val ITEMS = IForgeRegistry<net.minecraft.world.item.Item>()
    @JvmField val BLOCK_ENTITY_TYPES = IForgeRegistry<net.minecraft.world.level.block.entity.BlockEntityType<*>>()
    @JvmField val RECIPE_SERIALIZERS = IForgeRegistry<net.minecraft.world.item.crafting.RecipeSerializer<*>>()
    val ALL = listOf(BLOCKS, ITEMS, BLOCK_ENTITY_TYPES, RECIPE_SERIALIZERS)
}
class RegistryObject<T> : Supplier<T> {
    var value: T? = null
    var maker: Supplier<out T>? = null
    override fun get() = value ?: throw NullPointerException("Registry Object not present")
    fun make() = maker!!.get().also { value = it }
    companion object { @JvmStatic fun <T> of(value: T) = RegistryObject<T>().also { it.value = value } }
}
class DeferredRegister<T>(val registry: IForgeRegistry<T>, val modid: String) {
    val entries = LinkedHashMap<String, RegistryObject<out T>>()
    /**
     * A repeated name silently replaces the earlier entry; Forge's DeferredRegister throws on
     * duplicate names.
     */
    fun <I : T> register(name: String, maker: Supplier<out I>) = RegistryObject<I>().also { it.maker = maker; entries[name] = it }
    fun register(bus: IEventBus) = bus.register(this)
    @SubscribeEvent fun fill(event: RegisterEvent) {
        if (event.registry === registry) for ((name, entry) in entries) registry[ResourceLocation(modid, name)] = entry.make()
    }
    class RegisterEvent(val registry: IForgeRegistry<*>) : Event()
    companion object { @JvmStatic fun <T> create(registry: IForgeRegistry<T>, modid: String) = DeferredRegister(registry, modid) }
}
