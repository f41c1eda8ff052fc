/*
 * Server-side game tests for the gas blocks, the gas-clearing routine and the funnel. Each test
 * builds its own small scene inside the empty wand test template. The first casts rays toward a
 * workstation from inside and through each gas. The second runs GasClearing.clear while a
 * break-event listener guards one cell, and the third ticks light and nitor gas directly. The last
 * drives a funnel above a hopper that feeds an essentia jar. The first two tests undo their blocks
 * and listener in finally blocks, so a failed assertion leaves nothing behind for later tests.
 */
package dorririo;

import com.mojang.authlib.GameProfile;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HopperBlock;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;
import net.minecraftforge.items.IItemHandler;

import tc4revival.aspect.AspectAmounts;
import tc4revival.aspect.TCAspects;
import tc4revival.content.EssentiaJarBlockEntity;
import tc4revival.content.StoredAspectItem;
import tc4revival.content.TCArcane;
import tc4revival.content.TCItems;
import tc4revival.research.ResearchCatalogs;

@GameTestHolder("thaumcraft")
@PrefixGameTestTemplate(false)
public final class GasFunnelServerTests {
    @GameTest(template = "wand_test_empty")
    public static void personalLightNeverInterceptsWorkstationPicking(GameTestHelper helper) {
        var level = helper.m_177100_();
        var gasPos = helper.m_177449_(new BlockPos(2, 3, 2));
        // The workstation sits two cells from the gas, so rays toward it must cross or start in
        // the gas cell.
        var workstation = gasPos.m_122030_(2);
        level.m_46597_(workstation, Blocks.f_50091_.m_49966_());
        var player = helper.m_177368_();
        // The player is centred horizontally on the gas cell and placed 1.12 below its base; it
        // serves as the ray context entity and as the interacting player.
        player.m_6034_(gasPos.m_123341_() + 0.5, gasPos.m_123342_() - 1.12, gasPos.m_123343_() + 0.5);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Tinkerer.BRIGHT_NITOR.get()));
        try {
            // All three gas kinds reuse the same cell; each placement replaces the previous gas.
            for (var gas : List.of(Tinkerer.NITOR_GAS, Tinkerer.LIGHT_GAS, Tinkerer.SHADOW_GAS)) {
                level.m_46597_(gasPos, gas.get().m_49966_());
                var gasState = level.m_8055_(gasPos);
                // The assertion requires the gas to have an empty shape here, which is what lets
                // OUTLINE rays pass it.
                helper.m_246336_(gasState.m_60808_(level, gasPos).m_83281_(), "Invisible gas has no selection box");
                // One origin is the gas cell's own centre, a ray starting inside gas; the other is
                // the centre of a neighbouring cell, a ray crossing it.
                for (var origin : List.of(gasPos.m_252807_(), gasPos.m_122024_().m_252807_())) {
                    // ClipContext.Block.OUTLINE tests against outline shapes, and Fluid.NONE
                    // ignores fluids, so only block shapes can stop the ray.
                    var hit = level.m_45547_(new ClipContext(
                        origin,
                        workstation.m_252807_(),
                        ClipContext.Block.OUTLINE,
                        ClipContext.Fluid.NONE,
                        player));
                    helper.m_246336_(
                        hit.m_6662_() == HitResult.Type.BLOCK && hit.m_82425_().equals(workstation),
                        "Ray from within or through gas reaches the actual workstation");
                    // The interaction reuses the ray's hit result, so it exercises the exact
                    // target the ray produced, while the player holds bright nitor.
                    var result = level.m_8055_(workstation)
                        .m_60664_(level, player, InteractionHand.MAIN_HAND, hit);
                    helper.m_246336_(result.m_19077_(),
                        "Workstation still handles interaction while holding bright nitor");
                }
            }
        } finally {
            // The finally block runs even when an assertion throws, so neither the gas nor the
            // workstation persists into later tests.
            level.m_7471_(gasPos, false);
            level.m_7471_(workstation, false);
            player.m_6915_();
        }
        helper.m_177412_();
    }

    @GameTest(template = "wand_test_empty")
    public static void tinkererTurtleGasClearingBoundsAndProtection(GameTestHelper helper) {
        var level = helper.m_177100_();
        var origin = helper.m_177449_(new BlockPos(4, 4, 4));
        // The cells at offsets -3 and +2 on x are the span endpoints the assertions treat as
        // inclusive; +3 must survive, so the cleared span is asymmetric around origin.
        var rangeStart = origin.m_7918_(-3, 0, 0);
        var rangeEnd = origin.m_7918_(2, 0, 0);
        var outsideRange = origin.m_7918_(3, 0, 0);
        var protectedGas = origin.m_7494_();
        var ordinarySolid = origin.m_7495_();
        level.m_46597_(rangeStart, Tinkerer.LIGHT_GAS.get().m_49966_());
        level.m_46597_(rangeEnd, Tinkerer.SHADOW_GAS.get().m_49966_());
        level.m_46597_(outsideRange, Tinkerer.LIGHT_GAS.get().m_49966_());
        level.m_46597_(protectedGas, Tinkerer.NITOR_GAS.get().m_49966_());
        level.m_46597_(ordinarySolid, Blocks.f_50069_.m_49966_());
        // A fake player with a random UUID gives the clearing routine an actor for the break
        // events it fires.
        var actor = FakePlayerFactory.get(level, new GameProfile(UUID.randomUUID(), "GasTurtleTest"));
        // The listener cancels breaks only for protectedGas in this level. The surviving nitor gas
        // there therefore shows that clear honours cancelled break events.
        Object protection = new Object() {
            @SubscribeEvent
            public void protect(BlockEvent.BreakEvent event) {
                if (event.getLevel() == level && event.getPos().equals(protectedGas)) event.setCanceled(true);
            }
        };
        MinecraftForge.EVENT_BUS.register(protection);
        try {
            GasClearing.clear(level, origin, actor);
            helper.m_246336_(level.m_46859_(rangeStart) && level.m_46859_(rangeEnd),
                "Both inclusive legacy endpoints are cleared");
            helper.m_246336_(level.m_8055_(outsideRange).m_60713_(Tinkerer.LIGHT_GAS.get())
                && level.m_8055_(protectedGas).m_60713_(Tinkerer.NITOR_GAS.get()),
                "Outside range and protected gas remain");
            helper.m_246336_(level.m_8055_(ordinarySolid).m_60713_(Blocks.f_50069_),
                "Ordinary blocks never become turtle excavation targets");
        } finally {
            // Unregistering in finally keeps the listener from cancelling breaks in other tests.
            MinecraftForge.EVENT_BUS.unregister(protection);
            for (var position : List.of(rangeStart, rangeEnd, outsideRange, protectedGas, ordinarySolid)) {
                level.m_7471_(position, false);
            }
        }
        helper.m_177412_();
    }

    @GameTest(template = "wand_test_empty")
    public static void tinkererGasSpreadLightAndCleanup(GameTestHelper helper) {
        var level = helper.m_177100_();
        var origin = helper.m_177449_(new BlockPos(2, 4, 2));
        // The source cell starts at POWER 4, so the tests below expect spread to write POWER 3 and
        // leave the source at 0.
        level.m_7731_(origin, Tinkerer.LIGHT_GAS.get().m_49966_().m_61124_(GasBlock.POWER, 4), 3);
        level.m_7731_(origin.m_122029_(), Blocks.f_50069_.m_49966_(), 3);
        // Calling the tick method directly with the level's random runs one spread step at once,
        // without waiting for a scheduled tick.
        Tinkerer.LIGHT_GAS.get().m_213897_(
            level.m_8055_(origin),
            level,
            origin,
            level.f_46441_);
        helper.m_246336_(level.m_8055_(origin.m_122029_()).m_60713_(Blocks.f_50069_),
            "Gas never overwrites solid blocks");
        // The expected POWER 3 is the source's 4 minus one, which shows each hop reduces the
        // remaining distance.
        helper.m_246336_(
            level.m_8055_(origin.m_122024_()).m_60713_(Tinkerer.LIGHT_GAS.get())
                && level.m_8055_(origin.m_122024_()).m_61143_(GasBlock.POWER) == 3,
            "Gas propagates reduced distance");
        helper.m_246336_(level.m_8055_(origin).m_61143_(GasBlock.POWER) == 0
                && level.m_8055_(origin).getLightEmission(level, origin) == 12,
            "Source spent and light level preserved");
        // The nitor gas cell is placed three cells above origin and ticked once on its own; the
        // assertion expects the cell to become empty.
        var light = origin.m_6630_(3);
        level.m_7731_(light, Tinkerer.NITOR_GAS.get().m_49966_(), 3);
        Tinkerer.NITOR_GAS.get().m_213897_(
            level.m_8055_(light), level, light, level.f_46441_);
        helper.m_246336_(level.m_46859_(light), "Abandoned personal light removed");
        helper.m_177412_();
    }

    @GameTest(template = "wand_test_empty")
    public static void tinkererFunnelMovesOneUnitAndHonorsFilter(GameTestHelper helper) {
        var level = helper.m_177100_();
        var funnelPos = helper.m_177449_(new BlockPos(2, 4, 2));
        var hopperPos = funnelPos.m_7495_();
        var jarPos = hopperPos.m_122029_();
        // The funnel sits above the hopper, and the hopper's facing is set to EAST toward jarPos,
        // so essentia moves from the carried jar down and across into the placed jar.
        level.m_7731_(funnelPos, Tinkerer.FUNNEL.get().m_49966_(), 3);
        level.m_7731_(hopperPos, Blocks.f_50332_.m_49966_().m_61124_(HopperBlock.f_54021_, Direction.EAST),
            3);
        level.m_7731_(jarPos, TCArcane.ESSENTIA_JAR.get().m_49966_(), 3);
        var funnel = (FunnelEntity) level.m_7702_(funnelPos);
        var jar = (EssentiaJarBlockEntity) level.m_7702_(jarPos);
        var air = TCAspects.catalog().require("aer");
        // The carried filled jar holds 2 aer, enough for two single-unit ticks.
        var carriedJar = new ItemStack(TCItems.FILLED_ESSENTIA_JAR.get());
        ((StoredAspectItem) carriedJar.m_41720_())
            .setStoredAspects(carriedJar, new AspectAmounts().add(air, 2));
        funnel.inventory.setStackInSlot(0, carriedJar);
        // The jar is labelled ignis, so the first tick must move nothing, because the carried
        // essentia is aer.
        jar.label(TCAspects.catalog().require("ignis"), Direction.NORTH);
        funnel.tick();
        helper.m_246336_(jar.revealedAspects().isEmpty(), "Mismatched filter is not bypassed");
        // With the label gone, each tick moves one unit. After this tick the counts are jar 1 and
        // carried 1; after the next, jar 2 and carried 0.
        jar.removeLabel();
        funnel.tick();
        helper.m_246336_(jar.revealedAspects().amount(air) == 1
                && ((StoredAspectItem) carriedJar.m_41720_())
                    .storedAspects(carriedJar).amount(air) == 1,
            "One conserved unit per tick");
        // The handler exposed on the DOWN side is the one the hopper below would use. The
        // unsimulated extract must return an empty stack, so the carried jar stays in the funnel.
        IItemHandler hopperInventory = funnel.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.DOWN)
            .orElseThrow(IllegalStateException::new);
        helper.m_246336_(hopperInventory.extractItem(0, 1, false).m_41619_(),
            "Underlying hopper cannot take the portable jar");
        funnel.tick();
        helper.m_246336_(jar.revealedAspects().amount(air) == 2
                && funnel.inventory.getStackInSlot(0).m_150930_(TCItems.ESSENTIA_JAR.get()),
            "Emptied portable jar becomes reusable empty jar");
        // These ids are looked up under the thaumic_tinkerer namespace in the research catalog.
        for (var pageId : List.of("GASEOUS_LIGHT", "GASEOUS_SHADOW", "BRIGHT_NITOR",
                "GAS_REMOVER", "FUNNEL", "REPAIRER")) {
            helper.m_246336_(ResearchCatalogs.catalog().find("thaumic_tinkerer:" + pageId).isPresent(),
                "Progression research exists: " + pageId);
        }
        // The restorer id must resolve through level.m_7465_(), or the test fails with the message
        // below.
        helper.m_246336_(level.m_7465_().m_44043_(
                ResourceLocation.parse("thaumic_tinkerer:restorer")).isPresent(),
            "Restorer infusion acquisition loaded");
        helper.m_177412_();
    }
}
