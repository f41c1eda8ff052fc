/*
 * A sword with two modes read through AwakenedModes. In mode 1, each player hit splashes onto
 * nearby entities of the same class; in mode 2, a one-tick effect is applied on attack and a soul
 * heart is added whenever damage lands. A HIGHEST-priority hurt handler records each hit's amount
 * per damage source before other handlers change it, and the LOWEST-priority handler reuses that
 * amount for the splash. SWEEPING holds players whose splash is in progress, so the hurt events
 * raised by splash hits neither record a new amount nor splash again.
 */
package dorririo;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "thaumic_tinkerer")
public final class AwakenedSwordItem extends SwordItem {
    private static final Set<UUID> SWEEPING = new HashSet<>();
    /**
     * Weak keys let an entry be dropped once its source is unreachable, even if hurt() never
     * consumed it.
     */
    private static final Map<DamageSource, Float> RAW_DAMAGE =
            new WeakHashMap<>();
    @SubscribeEvent(priority = EventPriority.HIGHEST) public static void capture(LivingHurtEvent e) {
        // Records only on the server, for mode 1, with a positive and uncancelled amount, and
        // never during a splash.
        if (!e.isCanceled() && e.getAmount() > 0
                && e.getSource().m_7640_() instanceof Player p
                && !p.m_9236_().f_46443_
                && !SWEEPING.contains(p.m_20148_())
                && p.m_21205_().m_41720_() instanceof AwakenedSwordItem
                && AwakenedModes.mode(p.m_21205_()) == 1)
            RAW_DAMAGE.put(e.getSource(), e.getAmount());
    }
    public AwakenedSwordItem() {
        super(IchorTools.TIER, 4, -2.4F, new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
    }
    @Override
    public boolean m_8120_(ItemStack s) {
        return s.m_41613_() == 1;
    }
    @Override public InteractionResultHolder<ItemStack> m_7203_(Level l, Player p, InteractionHand h) {
        return AwakenedModes.use(l, p, h, "sword");
    }
    @Override public void m_7373_(ItemStack s, Level level, List<Component> tooltip, TooltipFlag f) {
        tooltip.add(AwakenedModes.label(s, "sword").m_130940_(ChatFormatting.DARK_AQUA));
    }
    @SubscribeEvent(priority = EventPriority.LOWEST) public static void attack(AttackEntityEvent e) {
        // f_20916_ must be zero, so targets where it is still positive are skipped.
        Player p = e.getEntity(); if (p.m_9236_().f_46443_ || e.isCanceled() || !(e.getTarget() instanceof LivingEntity t) || t.f_20916_>0 || !t.m_6084_()) return;
        // The effect lasts a single tick at amplifier 1.
        ItemStack s = p.m_21205_(); if (s.m_41720_() instanceof AwakenedSwordItem && AwakenedModes.mode(s) == 2) t.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 1, 1));
    }
    @SubscribeEvent(priority = EventPriority.LOWEST) public static void hurt(LivingHurtEvent e) {
        if (e.isCanceled() || e.getAmount() <= 0 || !(e.getSource().m_7640_() instanceof Player p) || p.m_9236_().f_46443_) return;
        // add() returns false if the player is already splashing, which stops the hurt events from
        // splash hits from spreading further.
        ItemStack s = p.m_21205_(); if (!(s.m_41720_() instanceof AwakenedSwordItem) || AwakenedModes.mode(s) != 1 || !SWEEPING.add(p.m_20148_())) return;
        try {
            // Uses the current amount when nothing was captured. The entry is then removed so it
            // cannot feed a later hit with the same source.
            float damage = RAW_DAMAGE.getOrDefault(e.getSource(), e.getAmount());
            RAW_DAMAGE.remove(e.getSource());
            LivingEntity primary = e.getEntity();
            // The search box is the primary target's bounds grown by 3 blocks in every direction.
            AABB arc = primary.m_20191_().m_82400_(3.0D);
            for (LivingEntity nearby : p.m_9236_().m_45976_(LivingEntity.class, arc)) {
                // Only live entities of the primary's class or a subclass are hit, other players
                // only when m_7099_ allows it, and never the attacker or the primary.
                if (nearby == primary || nearby == p
                        || !primary.getClass().isInstance(nearby)
                        || !nearby.m_6084_()
                        || nearby instanceof Player other && !p.m_7099_(other))
                    continue;
                // Each splash hit uses a new damage source built for the attacker and the full
                // captured amount, so the damage is not split between targets.
                nearby.m_6469_(p.m_269291_().m_269075_(p), damage);
            }
        } finally {
            // Cleared in finally, so an exception during the splash does not block this player
            // from every later splash.
            SWEEPING.remove(p.m_20148_());
        }
    }
    @SubscribeEvent(priority = EventPriority.LOWEST) public static void dealt(LivingDamageEvent e) {
        // In mode 2, each positive and uncancelled damage from a main-hand sword holder on the
        // server adds 1 to SoulHearts.
        if (!e.isCanceled() && e.getAmount() > 0 && e.getSource().m_7640_() instanceof Player p && !p.m_9236_().f_46443_ && p.m_21205_().m_41720_() instanceof AwakenedSwordItem && AwakenedModes.mode(p.m_21205_()) == 2) SoulHearts.add(p, 1.0F);
    }
}
