/*
 * Base for wand foci that stack to one. Subclasses report their aspect costs through costs, and
 * the static helpers build a two-aspect cost map from catalog names, fetch the focus fitted to a
 * wand, and forward a wisp effect to LegacyEffects.wisp.
 */
package dorririo;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import tc4revival.aspect.*;
import tc4revival.content.*;

import thaumcraft.api.fx.LegacyEffects;

public abstract class TinkererFocus extends FocusItem {
    protected TinkererFocus(String id, String tag, int colour) {
        super(new Properties().m_41487_(1));
    }

    public abstract Map<Aspect, Integer> costs(ItemStack focus);

    protected static Map<Aspect, Integer> cost(String first, int firstAmount, String second, int secondAmount) {
        // Map.of throws on a duplicate key, so the two names must resolve to different aspects.
        return Map.of(TCAspects.catalog().require(first), firstAmount, TCAspects.catalog().require(second), secondAmount);
    }

    protected static ItemStack attached(ItemStack wand) {
        return ((CastingWandItem) wand.m_41720_()).focus(wand);
    }

    protected static void dust(ServerLevel level, Vec3 pos, int colour, int count, double spread) {
        LegacyEffects.wisp(level, pos, colour, 0.5F, count, (float) spread, 0F);
    }
}
