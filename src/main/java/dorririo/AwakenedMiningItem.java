/*
 * A single-item digging tool whose stats, mineable tag, dig action and mode behaviour all depend
 * on a kind string given at construction. Speed and drop checks use a per-kind block tag under
 * thaumic_tinkerer. Right-click in the air goes to AwakenedModes, and use on a block goes to
 * BedrockTravel only for kind "pick".
 */
package dorririo;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public final class AwakenedMiningItem extends DiggerItem {
    private final String kind;
    public AwakenedMiningItem(String kind) {
        // The damage argument is 3 for "axe" and 1 otherwise. The speed argument is -2.8 for
        // "pick" or "pickaxe" and -3 otherwise. Any kind other than axe or shovel uses the pickaxe
        // mineable tag.
        super(kind.equals("axe") ? 3 : 1, kind.equals("pick") || kind.equals("pickaxe") ? -2.8F : -3, IchorTools.TIER,
                kind.equals("axe") ? BlockTags.f_144280_ : kind.equals("shovel") ? BlockTags.f_144283_ : BlockTags.f_144282_,
                new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
        this.kind = kind;
    }

    public InteractionResult m_6225_(UseOnContext ctx) {
        return kind.equals("pick") ? BedrockTravel.usePick(ctx) : super.m_6225_(ctx);
    }
    public String kind() {
        return kind;
    }
    @Override
    public boolean m_8120_(ItemStack s) {
        // True only for a stack of exactly one.
        return s.m_41613_() == 1;
    }
    public boolean effective(BlockState s) {
        return s.m_204336_(BlockTags.create(ResourceLocation.parse("thaumic_tinkerer:awakened_" + kind + "_mineable")));
    }
    @Override
    public float m_8102_(ItemStack s, BlockState b) {
        // Blocks in the per-kind tag mine at speed 10 or more, and the axe kind takes the larger
        // of 10 and the vanilla item's speed for that block. Other blocks fall back to the
        // DiggerItem result.
        return effective(b) ? Math.max(10, kind.equals("axe") ? Items.f_42574_.m_8102_(s, b) : 10) : super.m_8102_(s, b);
    }
    public boolean m_8096_(BlockState s) {
        // Drops need both the per-kind tag and the tier check to pass.
        return effective(s) && TierSortingRegistry.isCorrectTierForDrops(IchorTools.TIER, s);
    }
    @Override
    public boolean canPerformAction(ItemStack s, ToolAction a) {
        // Reports exactly one dig action, using the same axe, shovel and otherwise split as the
        // constructor.
        return a == (kind.equals("axe") ? ToolActions.AXE_DIG : kind.equals("shovel") ? ToolActions.SHOVEL_DIG : ToolActions.PICKAXE_DIG);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level l, Player p, InteractionHand h) {
        return AwakenedModes.use(l, p, h, kind);
    }
    @Override
    public void m_7373_(ItemStack s, Level level, List<Component> tooltip, TooltipFlag f) {
        tooltip.add(AwakenedModes.label(s, kind).m_130940_(ChatFormatting.DARK_AQUA));
    }
}
