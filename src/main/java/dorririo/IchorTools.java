/*
 * Defines the ichorium tool tier and factory methods for a pickaxe, shovel, axe and sword that use
 * it. The tier is registered through Forge's TierSortingRegistry to sort after netherite, with no
 * tier listed after it. Its values are level 4, 0 uses, speed 10, attack bonus 5 and
 * enchantability 25. Blocks that need it are tagged needs_ichorium_tool. All four items share
 * stack size 1 and epic rarity, and each overrides m_8120_ to require a single-item stack.
 */
package dorririo;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.TierSortingRegistry;

public final class IchorTools {
    /**
     * Registration runs when this class is first loaded, before any factory can read TIER.
     */
    public static final Tier TIER = TierSortingRegistry.registerTier(
        new ForgeTier(
            4,
            0,
            10f,
            5f,
            25,
            BlockTags.create(new ResourceLocation("thaumic_tinkerer", "needs_ichorium_tool")),
            Ingredient::m_151265_),
        new ResourceLocation("thaumic_tinkerer", "ichorium"),
        List.of(Tiers.NETHERITE),
        List.of());

    private IchorTools() {}

    private static Item.Properties properties() {
        return new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC);
    }

    /**
     * Each factory call builds a new Item instance, so calling it twice yields two distinct items.
     * The pickaxe adds 1 damage with -2.8 speed.
     */
    public static Item pick() {
        return new PickaxeItem(TIER, 1, -2.8f, properties()) {
            public boolean m_8120_(ItemStack stack) {
                return stack.m_41613_() == 1;
            }
        };
    }

    public static Item shovel() {
        // The shovel adds 1 damage with -3 speed.
        return new ShovelItem(TIER, 1f, -3f, properties()) {
            public boolean m_8120_(ItemStack stack) {
                return stack.m_41613_() == 1;
            }
        };
    }

    public static Item axe() {
        // The axe adds 3 damage with -3 speed.
        return new AxeItem(TIER, 3f, -3f, properties()) {
            public boolean m_8120_(ItemStack stack) {
                return stack.m_41613_() == 1;
            }
        };
    }
    public static Item sword() {
        // The sword adds 4 damage with -2.4 speed; like the other three, its m_8120_ accepts only
        // a stack of exactly one.
        return new SwordItem(TIER, 4, -2.4f, properties()) {
            public boolean m_8120_(ItemStack stack) {
                return stack.m_41613_() == 1;
            }
        };
    }
}
