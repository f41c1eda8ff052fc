/*
 * Applies the per-slot powers of awakened armor on each player tick, and changes jumps and falls
 * while the boots are active. A slot counts as active only when the KAMI config is on, the
 * player's disabled flag is not set, and the worn item is an enabled awakened armor piece. Flight,
 * potion effects, healing, deflection and block placement happen only when f_46443_ is false. The
 * step-height modifier is applied whatever f_46443_ says, and the boot movement boost runs only
 * when it is true. Flight ownership and the step modifier persist across ticks through a player
 * data flag and a fixed modifier UUID.
 */
package dorririo;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "thaumic_tinkerer")
public final class AwakenedArmorEffects {
    /**
     * While this persistent boolean is true on the player, active() returns false for every slot.
     */
    public static final String DISABLED = "TTArmorDisabled";
    /**
     * Records that flight was granted here, so flight is only revoked when this class enabled it.
     */
    private static final String FLIGHT_OWNED = "TTArmorFlightOwned";
    /**
     * The fixed UUID lets each tick find and remove the same step modifier that an earlier tick
     * added.
     */
    private static final UUID STEP = UUID.fromString("de4ad600-df24-497b-aee1-85f3059c6dc8");

    public static boolean active(Player p, EquipmentSlot s) {
        ItemStack st = p.m_6844_(s);
        return TinkererConfig.KAMI.get() && !p.getPersistentData().m_128471_(DISABLED)
                && st.m_41720_() instanceof AwakenedArmorItem
                && AwakenedArmorItem.enabled(st);
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent e) {
        if (e.phase == TickEvent.Phase.END)
            tickPlayer(e.player);
    }

    static void tickPlayer(Player p) {
        boolean head = active(p, EquipmentSlot.HEAD);
        boolean chest = active(p, EquipmentSlot.CHEST);
        boolean legs = active(p, EquipmentSlot.LEGS);
        boolean boots = active(p, EquipmentSlot.FEET);
        // Everything in this block changes world or player state; the step and boot-motion parts
        // below run outside it.
        if (!p.m_9236_().f_46443_) {
            updateFlight(p, chest && TinkererConfig.FLIGHT.get());
            if (head) {
                // Each fluid branch refills air to its maximum and tops up a 202-tick effect;
                // effect() skips the reapply while a stronger or longer instance exists.
                if (p.m_204029_(FluidTags.f_13131_)) {
                    p.m_20301_(p.m_6062_());
                    effect(p, MobEffects.f_19611_, 202, 0);
                }
                if (p.m_204029_(FluidTags.f_13132_)) {
                    p.m_20301_(p.m_6062_());
                    effect(p, MobEffects.f_19610_, 202, 0);
                }
                int food = p.m_36324_().m_38702_();
                // Heals 1 every 80 ticks while food is 1 to 17 and health is below max; for
                // example tick 160 heals and tick 161 does not, and food of 0 or 18 and up stops
                // it.
                if (food > 0 && food < 18 && p.m_21223_() < p.m_21233_() && p.f_19797_ % 80 == 0)
                    p.m_5634_(1.0F);
            }
            if (chest)
                DeflectionFocus.protect(p, 0);
            // Runs every 5th tick, so the 119-tick effect is refreshed long before it runs out,
            // and healing from m_6060_ is 0.5 per 5 ticks.
            if (legs && p.f_19797_ % 5 == 0) {
                if (p.m_6060_())
                    p.m_5634_(0.5F);
                effect(p, MobEffects.f_19607_, 119, 0);
                if (TinkererConfig.KAMI_LEG_LIGHT.get())
                    light(p);
            }
            if (boots) {
                // A 2-tick duration is reapplied every tick, so the effect ends almost as soon as
                // the boots stop counting as active.
                effect(p, MobEffects.f_19598_, 2, 1);
                if (TinkererConfig.KAMI_BOOT_GRASS.get())
                    grass(p);
            }
        }
        var step = p.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get());
        if (step != null) {
            boolean high = boots && !p.m_6144_();
            // The presence check comes first because adding a modifier whose UUID is already
            // present throws; removal by UUID does nothing if no modifier was added.
            if (high && !step.m_22109_(new AttributeModifier(STEP,"Ichor stepping",.4,AttributeModifier.Operation.ADDITION)))
                step.m_22118_(new AttributeModifier(STEP,"Ichor stepping",.4,AttributeModifier.Operation.ADDITION));
            else if (!high)
                step.m_22120_(STEP);
        }
        if (boots && p.m_9236_().f_46443_ && p.m_7578_()) {
            var st = p.m_6844_(EquipmentSlot.FEET);
            // Clamped to 0..10 by number(), and 1 when the tag is missing.
            double modifier = number(st, "speed", 1);
            BootMotion.Input input = BootMotion.boosted(
                p.f_20902_, p.f_20900_, st.m_41782_() && st.m_41783_().m_128471_("omni"));
            if (p.m_20096_() || p.m_6147_() || p.m_150110_().f_35935_) {
                // Example: speed 2 gives 0.15 per axis, or 0.01875 when both the m_20069_ and
                // m_6144_ factors apply (0.075 × 2 × 0.25 × 0.5).
                float value = (float)(0.075 * modifier * (p.m_20069_() ? .25 : 1) * (p.m_6144_() ? .5 : 1));
                if (input.forward() != 0)
                    p.m_19920_(value, new Vec3(0, 0, input.forward()));
                if (input.strafe() != 0)
                    p.m_19920_(value, new Vec3(input.strafe(), 0, 0));
            }
            if (p.f_20902_ == 0 && p.f_20900_ == 0 && p.m_150110_().f_35935_
                    && st.m_41782_() && st.m_41783_().m_128471_("inertiacanceling")) {
                Vec3 v = p.m_20184_();
                // Halves horizontal speed on each tick with no input, for example 0.4 then 0.2
                // then 0.1, and leaves vertical speed untouched.
                p.m_20334_(v.f_82479_ * .5, v.f_82480_, v.f_82481_ * .5);
            }
            if (!p.m_20096_() && !p.m_150110_().f_35935_)
                p.m_19920_(p.m_20142_() ? .03F : .02F, new Vec3(p.f_20900_, 0, p.f_20902_));
        }
    }

    static void updateFlight(Player p, boolean wanted) {
        var data = p.getPersistentData();
        var ability = p.m_150110_();
        boolean owned = data.m_128471_(FLIGHT_OWNED);
        // If the ability is already on, the owned flag is not set, so flight granted this way is
        // never revoked here.
        if (wanted && !ability.f_35936_) {
            data.m_128379_(FLIGHT_OWNED, true);
            ability.f_35936_ = true;
            syncAbilities(p);
        } else if (!wanted && owned) {
            data.m_128473_(FLIGHT_OWNED);
            // The flag is cleared either way, but players for whom m_7500_ or m_5833_ is true keep
            // both flight fields.
            if (!p.m_7500_() && !p.m_5833_()) {
                ability.f_35936_ = false;
                ability.f_35935_ = false;
                syncAbilities(p);
            }
        }
    }

    private static void syncAbilities(Player player) {
        // Fake players have no client to send the abilities update to.
        if (!(player instanceof FakePlayer))
            player.m_6885_();
    }

    /**
     * Reapplies only when the effect is absent, weaker, or of equal amplifier with less time left;
     * for example amplifier 0 with 150 ticks left is replaced by 202 ticks, while amplifier 1 is
     * kept. The new instance is ambient and shows no particles.
     */
    private static void effect(Player p, MobEffect e, int duration, int amplifier) {
        var old = p.m_21124_(e);
        if (old == null || old.m_19564_() < amplifier || old.m_19564_() == amplifier && old.m_19557_() < duration)
            p.m_7292_(new MobEffectInstance(e, duration, amplifier, true, false));
    }
    private static double number(ItemStack s, String k, double fallback) {
        double value = s.m_41782_() && s.m_41783_().m_128441_(k) ? s.m_41783_().m_128459_(k) : fallback;
        // Non-finite values fall back and others are clamped; for example 15 becomes 10, -1
        // becomes 0, and NaN gives the fallback.
        return Double.isFinite(value) ? Math.max(0, Math.min(10, value)) : fallback;
    }

    private static void grass(Player p) {
        Level w = p.m_9236_();
        BlockPos below = p.m_20183_().m_7495_();
        if (w.m_8055_(below).m_60713_(Blocks.f_50493_))
            place(p, below, Blocks.f_50440_.m_49966_());
    }

    private static void light(Player p) {
        Level w = p.m_9236_();
        // The look vector is flattened to the horizontal plane before normalizing. Vec3 returns
        // zero for a near-zero vector, so looking straight up or down puts all six samples on one
        // block.
        Vec3 forward = p.m_20154_().m_82542_(1, 0, 1).m_82541_();
        for (int i = 0; i <= 5; i++) {
            // Samples run from 0 to 5 blocks ahead, one block above the player, and only loaded
            // positions accepted by m_46859_ get gas.
            BlockPos at = BlockPos.m_274446_(p.m_20182_().m_82549_(forward.m_82490_(i)).m_82520_(0, 1, 0));
            if (w.m_46805_(at) && w.m_46859_(at))
                place(p, at, Tinkerer.NITOR_GAS.get().m_49966_());
        }
    }

    private static void place(Player p, BlockPos at, BlockState state) {
        Level w = p.m_9236_();
        // Skips unloaded positions, positions rejected by m_7966_ for this player, and positions
        // outside the world border.
        if (!w.m_46805_(at) || !w.m_7966_(p, at) || !w.m_6857_().m_61937_(at))
            return;
        BlockState original = w.m_8055_(at);
        // The snapshot is taken before the change, so Forge's place event sees the earlier block
        // and a cancelled placement can be undone.
        BlockSnapshot snapshot = BlockSnapshot.create(w.m_46472_(), w, at);
        // Flag 2 sends the change to clients without neighbour updates; m_46672_ triggers those
        // only after the placement is accepted.
        if (!w.m_7731_(at, state, 2))
            return;
        // A true result means the place event was cancelled, so the original state is written
        // back.
        if (ForgeEventFactory.onBlockPlace(p, snapshot, Direction.UP))
            w.m_7731_(at, original, 2);
        else
            w.m_46672_(at, state.m_60734_());
    }

    @SubscribeEvent
    public static void jump(LivingEvent.LivingJumpEvent e) {
        if (e.getEntity() instanceof Player p && active(p, EquipmentSlot.FEET))
            p.m_20256_(p.m_20184_().m_82520_(0, .3 * number(p.m_6844_(EquipmentSlot.FEET), "jump", 1), 0));
    }

    @SubscribeEvent
    public static void fall(LivingFallEvent e) {
        if (e.getEntity() instanceof Player p && active(p, EquipmentSlot.FEET))
            e.setDistance(0);
    }

    private AwakenedArmorEffects() {
    }
}
