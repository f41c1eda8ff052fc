/*
 * Defines a shaped crafting recipe that turns a Thaumonomicon, scribing tools and three copies of
 * one vanilla item into a new share book. The ingredient list given to the parent only sets the
 * layout the recipe book shows. m_5818_ does its own slot-by-slot test of the grid, and it fails
 * outright when TinkererConfig.SHARE_TOME is off. The serializer comes from the same Tinkerer
 * registry that supplies the result item.
 */
package dorririo;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.Level;

import tc4revival.content.TCItems;

public final class ShareBookRecipe extends ShapedRecipe {
    /**
     * The 3 by 3 size matches the nine-entry list from displayIngredients, read row by row, so
     * index i sits at row i / 3, column i % 3.
     */
    public ShareBookRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, "", category, 3, 3, displayIngredients(),
            new ItemStack(Tinkerer.SHARE_BOOK.get()));
    }

    // Layout shown in the recipe book; matching is done by m_5818_
    private static NonNullList<Ingredient> displayIngredients() {
        // Any index not set below keeps the default passed here. The numbering is the same 0 to 8
        // that m_5818_ switches on, so index 4 is the centre cell.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(9, Ingredient.f_43901_);
        ingredients.set(1, Ingredient.m_43929_(TCItems.SCRIBING_TOOLS.get()));
        // Indices 3, 5 and 7 are the middle-left, middle-right and bottom-centre cells. With index
        // 1 at top-centre, the four side items surround the centre book in a plus shape.
        for (int slot : new int[]{3, 5, 7}) {
            ingredients.set(slot, Ingredient.m_43929_(Items.f_42516_));
        }
        ingredients.set(4, Ingredient.m_43929_(TCItems.THAUMONOMICON.get()));
        return ingredients;
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    @Override
    public boolean m_5818_(CraftingContainer grid, Level level) {
        // The config flag is checked first, so turning it off disables the recipe no matter what
        // is in the grid. Grids that are not exactly 3 by 3 never match.
        if (!TinkererConfig.SHARE_TOME.get() || grid.m_39347_() != 3 || grid.m_39346_() != 3) {
            return false;
        }
        for (int i = 0; i < 9; i++) {
            ItemStack stack = grid.m_8020_(i);
            boolean valid = switch (i) {
                case 1 -> stack.m_150930_(TCItems.SCRIBING_TOOLS.get());
                case 3, 5, 7 -> stack.m_150930_(Items.f_42516_);
                case 4 -> stack.m_150930_(TCItems.THAUMONOMICON.get());
                // The corner indices 0, 2, 6 and 8 reach this default and must be empty, so any
                // extra item in a corner rejects the match.
                default -> stack.m_41619_();
            };
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer grid, RegistryAccess access) {
        // The grid contents are ignored, so the result is a fresh one-item share book with nothing
        // carried over from the inputs.
        return new ItemStack(Tinkerer.SHARE_BOOK.get());
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Grids larger than 3 by 3 pass this size check, but m_5818_ still rejects them because it
        // requires exact dimensions.
        return width >= 3 && height >= 3;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return Tinkerer.SHARE_BOOK_RECIPE.get();
    }
}
