/*
 * Implements a wand focus that, while held in use, slowly turns the targeted block into its
 * smelting result in place. cast only starts the use; after that, usingTick traces 10 blocks ahead
 * on every tick. On the client it just draws a beam, and on the server it hands off to heat. heat
 * keeps one Progress per player in a shared map and counts down while the same block stays
 * targeted on consecutive ticks. It then fires the block break event, swaps in the result, charges
 * the final payment and restores the block if that payment fails. Any miss, failed check or
 * release removes the entry, so the countdown starts over.
 */
package dorririo;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.ForgeHooks;

import tc4revival.aspect.Aspect;
import tc4revival.client.ContinuousFocusBeam;
import tc4revival.content.CastingWandItem;

import thaumcraft.api.fx.LegacyEffects;

public final class SmeltingFocus extends TinkererFocus {
    // Block currently being smelted by a player and the ticks left until it converts
    private record Progress(BlockPos pos, BlockState state, ResourceKey<Level> dimension,
                            long lastTick, int remaining) {
    }

    /**
     * Keys are weakly held, so an entry does not keep its Player alive. The synchronizedMap
     * wrapper makes each individual get, put and remove synchronized.
     */
    private final Map<Player, Progress> progress =
        Collections.synchronizedMap(new WeakHashMap<>());

    public SmeltingFocus() {
        super("focus_smelting", "TTEF", 0xFF0000);
    }

    @Override
    public Map<Aspect, Integer> costs(ItemStack focus) {
        // The same cost map goes to every consumeForPlayer call, whether it is the client beam
        // check, the per-tick server check or the final payment.
        return cost("ignis", 45, "perditio", 12);
    }

    /**
     * No smelting happens here. The work runs in usingTick for as long as the item stays in use.
     */
    @Override
    public InteractionResultHolder<ItemStack> cast(ItemStack stack, Level level, Player player,
                                                   InteractionHand hand, BlockHitResult hit) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void release(ItemStack stack, Level level, Player player, int remainingUseDuration) {
        // Clearing the entry means the next hold restarts the countdown from its full length.
        progress.remove(player);
        if (level.f_46443_) {
            ContinuousFocusBeam.release(player);
        }
    }

    @Override
    public void usingTick(ItemStack stack, Player player, int count) {
        Level level = player.m_9236_();
        // The 10.0 scale sets the trace length. Fluids are ignored, so the ray passes through
        // water or lava to the block behind.
        BlockHitResult hit = level.m_45547_(new ClipContext(player.m_146892_(),
            player.m_146892_().m_82549_(player.m_20154_().m_82490_(10.0)),
            ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
        // A miss also clears progress, so looking away for a single tick resets the countdown.
        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            progress.remove(player);
            return;
        }
        if (level.f_46443_) {
            // Client side only draws the beam when the target smelts into a block
            SimpleContainer input = new SimpleContainer(new ItemStack(
                level.m_8055_(hit.m_82425_()).m_60734_()));
            ItemStack result = level.m_7465_().m_44015_(RecipeType.f_44108_, input, level)
                .map(r -> r.m_5874_(input, level.m_9598_())).orElse(ItemStack.f_41583_);
            // The client test is looser than heat: it checks only that the result is a BlockItem
            // and that the wand can pay. Output count and the target's own state are not checked,
            // so the beam can appear on blocks the server will not convert.
            if (result.m_41720_() instanceof BlockItem
                && ((CastingWandItem) stack.m_41720_())
                    .consumeForPlayer(stack, player, costs(attached(stack)), false, false, false)) {
                ContinuousFocusBeam.update(player, hit.m_82425_().m_252807_(), 2, 0xFF0000,
                    0.0F, true);
            }
            return;
        }
        heat(stack, player, hit.m_82425_());
    }

    // Counts down while the same block stays targeted, then replaces it with its smelting result
    void heat(ItemStack stack, Player player, BlockPos pos) {
        Level level = player.m_9236_();
        // Every early return in heat clears the entry, so the next valid tick begins a fresh
        // countdown.
        if (level.f_46443_ || !level.m_46805_(pos) || !level.m_7966_(player, pos)
            || !player.m_36326_()) {
            progress.remove(player);
            return;
        }
        BlockState state = level.m_8055_(pos);
        CastingWandItem wand = (CastingWandItem) stack.m_41720_();
        if (state.m_155947_() || state.m_60800_(level, pos) < 0.0F || !wand.consumeForPlayer(
            stack, player, costs(attached(stack)), false, false, false)) {
            progress.remove(player);
            return;
        }
        SimpleContainer input = new SimpleContainer(new ItemStack(state.m_60734_()));
        ItemStack output = level.m_7465_().m_44015_(RecipeType.f_44108_, input, level)
            .map(r -> r.m_5874_(input, level.m_9598_())).orElse(ItemStack.f_41583_);
        // The result must be a single BlockItem whose default state fails m_155947_. A recipe
        // producing two items is rejected here.
        if (!(output.m_41720_() instanceof BlockItem block)
            || output.m_41613_() != 1 || block.m_40614_().m_49966_().m_155947_()) {
            progress.remove(player);
            return;
        }
        Progress before = progress.get(player);
        // Examples: potency 0 gives ceil(20.0) = 20 ticks, potency 2 gives 10, and potency 4 or
        // more gives 0, which is clamped to 1.
        int ticks = Math.max(1, (int) Math.ceil(20.0F - wand.focusPotency(stack, player) * 5.0F));
        // A new target, a changed state, another dimension or a game-time gap of more than one
        // tick stores a full countdown and returns. With ticks = 20, that first call stores 20,
        // the next 19 calls count down to 1, and the 21st consecutive call converts the block.
        if (before == null || !before.pos.equals(pos) || !before.state.equals(state)
            || !before.dimension.equals(level.m_46472_())
            || level.m_46467_() - before.lastTick > 1L) {
            progress.put(player, new Progress(pos.m_7949_(), state, level.m_46472_(),
                level.m_46467_(), ticks));
            return;
        }
        if (before.remaining > 1) {
            progress.put(player, new Progress(pos.m_7949_(), state, level.m_46472_(),
                level.m_46467_(), before.remaining - 1));
            if (level instanceof ServerLevel server) {
                LegacyEffects.wisp(server, pos.m_252807_(), 0xFF3333, 0.25F, 2, 0.4F, -0.05F);
            }
            return;
        }
        // The entry is removed before the event and the block swap. If either fails, the player
        // must wait out a full new countdown.
        progress.remove(player);
        if (player instanceof ServerPlayer server
            && ForgeHooks.onBlockBreakEvent(level, server.f_8941_.m_9290_(), server, pos) == -1) {
            return;
        }
        // The state is read again because it may have changed since it was read earlier in this
        // call. The swap must also report success before payment is taken.
        if (!level.m_8055_(pos).equals(state)
            || !level.m_7731_(pos, block.m_40614_().m_49966_(), 3)) {
            return;
        }
        // Roll the block back if the final payment fails
        if (!wand.consumeForPlayer(stack, player, costs(attached(stack)), false, false, true)) {
            level.m_7731_(pos, state, 3);
            return;
        }
        // The sound and the 25-particle burst play only after a paid conversion, unlike the
        // two-particle wisps shown on each counting tick.
        level.m_5594_(null, pos, SoundEvents.f_11874_, SoundSource.BLOCKS, 0.6F, 1.0F);
        if (level instanceof ServerLevel serverLevel) {
            LegacyEffects.wisp(serverLevel, pos.m_252807_(), 0xFF3333, 0.25F, 25, 0.5F, -0.05F);
        }
    }
}
