// Minecraft stand-in.
package net.minecraft.world.item.crafting

import com.google.gson.*
import net.minecraft.core.*
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.Container
import net.minecraft.world.item.*
import net.minecraft.world.level.*
import net.minecraftforge.registries.ForgeRegistries
import java.util.Optional

enum class CraftingBookCategory { MISC }
class Ingredient(val items: Set<Item>) : java.util.function.Predicate<ItemStack> {
    override fun test(stack: ItemStack) = if (items.isEmpty()) stack.m_41619_() else stack.m_41720_() in items
    companion object {
        @JvmField val f_43901_ = Ingredient(setOf())
        @JvmStatic fun m_151265_() = f_43901_
        @JvmStatic fun m_43929_(vararg items: ItemLike) = Ingredient(items.map { it.m_5456_() }.toSet())
        /**
         * Only the item form is read here; Minecraft's ingredient JSON also accepts a tag entry or
         * an array of entries.
         */
        fun m_43917_(json: JsonElement) = m_43929_(ForgeRegistries.ITEMS[ResourceLocation.parse(json.asJsonObject["item"].asString)]!!)
    }
}
interface Recipe<C : Container> {
    fun m_5818_(container: C, level: Level): Boolean
    fun m_5874_(container: C, access: RegistryAccess?): ItemStack
    fun m_7707_(): RecipeSerializer<*>
    fun m_6671_(): RecipeType<*>
    fun m_8004_(width: Int, height: Int) = true
    fun m_5598_() = false
}
abstract class ShapedRecipe(id: ResourceLocation, group: String, category: CraftingBookCategory, width: Int, height: Int,
                            ingredients: NonNullList<Ingredient>, result: ItemStack) : Recipe<net.minecraft.world.inventory.CraftingContainer> {
    override fun m_6671_(): RecipeType<*> = RecipeType.f_44107_
}
class SmeltingRecipe(val input: Ingredient, val result: Item) : Recipe<Container> {
    override fun m_5818_(container: Container, level: Level) = input.test(container.m_8020_(0))
    override fun m_5874_(container: Container, access: RegistryAccess?) = ItemStack(result)
    override fun m_7707_() = SMELTING
    override fun m_6671_() = RecipeType.f_44108_
    companion object {
        val SMELTING = RecipeSerializer { _, json -> SmeltingRecipe(Ingredient.m_43917_(json["ingredient"]), ForgeRegistries.ITEMS[ResourceLocation.parse(json["result"].asString)]!!) }
    }
}
fun interface RecipeSerializer<T : Recipe<*>> { fun m_6729_(id: ResourceLocation, json: JsonObject): T }
class SimpleCraftingRecipeSerializer<T : Recipe<*>>(val factory: Factory<T>) : RecipeSerializer<T> {
    /**
     * The category is always MISC here; Minecraft reads it from the JSON's category field, with
     * MISC only as the default.
     */
    override fun m_6729_(id: ResourceLocation, json: JsonObject) = factory.m_247248_(id, CraftingBookCategory.MISC)
    fun interface Factory<T> { fun m_247248_(id: ResourceLocation, category: CraftingBookCategory): T }
}
data class RecipeType<T : Recipe<*>>(val id: String) {
    companion object {
        @JvmField val f_44107_ = RecipeType<ShapedRecipe>("crafting")
        @JvmField val f_44108_ = RecipeType<SmeltingRecipe>("smelting")
    }
}
class RecipeManager {
    val recipes = HashMap<ResourceLocation, Recipe<*>>()
    fun m_44043_(id: ResourceLocation) = Optional.ofNullable(recipes[id])
    fun <C : Container, T : Recipe<C>> m_44015_(type: RecipeType<T>, container: C, level: Level): Optional<T> =
        Optional.ofNullable(recipes.values.filter { it.m_6671_() == type }.map { it as T }.firstOrNull { it.m_5818_(container, level) })
}
