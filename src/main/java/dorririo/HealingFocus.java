/*
 * Heals the caster while the wand is held in use. cast starts continuous use, and each usingTick
 * on the server adds one to a per-player charge. When the charge reaches the potency-scaled
 * threshold, one terra-and-aqua payment buys a heal and the charge resets to zero. release drops
 * the player's entry, so the next use starts from zero.
 */
package dorririo;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import tc4revival.aspect.Aspect;
import tc4revival.content.CastingWandItem;
import tc4revival.content.FocusUpgrade;
import tc4revival.content.TCSounds;

/** Channelled focus that heals the caster once per charge cycle while the wand is in use. */
public final class HealingFocus extends TinkererFocus {
    /**
     * Ticks counted toward the next heal for each player. Weak keys let an entry vanish once its
     * Player is no longer reachable elsewhere.
     */
    private final Map<Player, Integer> progress = new WeakHashMap<>();

    public HealingFocus() {
        // The colour 0xDF60DF is also the colour of the dust shown each charging tick.
        super("focus_healing", "TTHE", 0xDF60DF);
    }

    @Override
    public String ornamentTexture() {
        return null;
    }

    public String depthTexture() {
        return "thaumic_tinkerer:item/focus_healing_depth";
    }

    public Map<Aspect, Integer> costs(ItemStack stack) {
        return cost("terra", 45, "aqua", 45);
    }

    @Override
    public List<FocusUpgrade> upgradesForRank(ItemStack stack, int rank) {
        // Ranks 1 to 5 each offer FRUGAL and POTENCY; any other rank offers nothing.
        return rank >= 1 && rank <= 5 ? List.of(FocusUpgrade.FRUGAL, FocusUpgrade.POTENCY) : List.of();
    }

    public InteractionResultHolder<ItemStack> cast(
            ItemStack wand, Level level, Player player, InteractionHand hand, BlockHitResult target) {
        // Starting continuous use here is what makes usingTick and release run for this focus.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19092_(wand, level.f_46443_);
    }

    public void usingTick(ItemStack wand, Player player, int remainingTicks) {
        // Nothing accrues off the server, or once player.m_21223_() has reached player.m_21233_();
        // in that case the stored charge is left unchanged.
        if (!(player.m_9236_() instanceof ServerLevel level)
                || !player.m_6084_() || player.m_21223_() >= player.m_21233_()) return;
        var casting = (CastingWandItem) wand.m_41720_();
        var costs = costs(attached(wand));
        // Only checks affordability here; the real payment happens once per completed cycle
        if (!casting.consumeForPlayer(wand, player, costs, false, false, false)) return;
        float potency = casting.focusPotency(wand, player);
        int charge = progress.getOrDefault(player, 0) + 1;
        dust(level, player.m_20182_().m_82520_(0.0, 0.5, 0.0), 0xDF60DF, 1, 0.5);
        // The threshold is max(1, 30 - potency * 10 / 3). Potency 0 needs 30 ticks, potency 3
        // needs 20, and any potency of 8.7 or more needs 1.
        if (charge >= Math.max(1f, 30f - (potency * 10f / 3f))) {
            // This payment can still fail. The charge resets to 0 either way, so a failed payment
            // spends the cycle without healing.
            if (casting.consumeForPlayer(wand, player, costs, false, false, true)) {
                // The heal amount grows with potency: potency 0 gives 1, and potency 2 gives 3.
                player.m_5634_(1f + potency);
                level.m_5594_(null, player.m_20183_(), TCSounds.WAND.get(),
                    SoundSource.PLAYERS, 0.5f, 1f);
            }
            charge = 0;
        }
        progress.put(player, charge);
    }

    public void release(ItemStack wand, Level level, Player player, int remainingTicks) {
        progress.remove(player);
    }
}
