/*
 * JUnit tests for the Tinkerer mod, run against one server level that Main.start starts once and
 * every test shares. Each test takes spots from area(), each 100 blocks further along x than the
 * last, which keeps the blocks and entities of different tests apart. The helpers place a player
 * at a spot, run a game-test function through the queued ticker and check that it left no error,
 * and cast a wand focus stocked with 100 of two aspects, reporting what is left of one. Tests
 * drive items by calling their methods directly and advance time with Main.tick. They then check
 * registries, blocks, health, effects, recipes and command output.
 */
package dorririo;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.*;
import net.minecraft.gametest.framework.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import tc4revival.aspect.*;
import tc4revival.content.*;

class TinkererTest {
    /**
     * Shared by every test; on later calls Main.start returns the level it already built.
     */
    static ServerLevel level = Main.start();
    /**
     * Counts the spots handed out by area(). It is never reset, so spots keep moving up x across
     * the whole run.
     */
    static int areas;

    static Item item(String id) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation(Tinkerer.MODID, id)); }

    /**
     * Pre-increments, so the first call gives x 100 and the next x 200, both at y 64 and z 0.
     */
    static BlockPos area() { return new BlockPos(100 * ++areas, 64, 0); }

    static void tick(int ticks) { for (int i = 0; i < ticks; i++) Main.tick(); }

    /**
     * The feet sit at the block's y, with x and z moved to the block centre: area (100, 64, 0)
     * puts the player at 100.5, 64, 0.5. The held stack goes into the main hand before the player
     * is passed to the level.
     */
    static ServerPlayer player(BlockPos at, ItemStack held) {
        var player = new ServerPlayer(level);
        player.m_6034_(at.m_123341_() + .5, at.m_123342_(), at.m_123343_() + .5);
        player.m_21008_(MAIN_HAND, held);
        level.m_7967_(player);
        return player;
    }

    /**
     * Wraps the function in a test named tt, with its origin at a fresh area, and queues it. The
     * ticker's m_127790_ runs it within that call. A throw, or a run that never calls the helper's
     * m_177412_, leaves an error in info, and assertNull turns that error into a failure.
     */
    static void gameTest(Consumer<GameTestHelper> test) {
        var info = new GameTestInfo(new TestFunction("", "tt", "", 100, 0, true, test), 0, level);
        GameTestRunner.m_127742_(info, area(), GameTestTicker.f_177648_);
        GameTestTicker.f_177648_.m_127790_();
        assertNull(info.m_127642_());
    }

    /**
     * Builds a wand holding the focus and 100 each of paid and other, uses it, and holds it for
     * ticks server ticks. It then releases through m_5810_, which hands the remaining use count to
     * the item. Returns what is left of paid, so 57 means 43 were spent.
     */
    static int cast(ServerPlayer player, String focus, int ticks, String paid, String other) {
        var wand = new ItemStack(TCItems.CASTING_WAND.get());
        var casting = (CastingWandItem) wand.m_41720_();
        casting.setFocus(wand, new ItemStack(item(focus)));
        casting.setStoredAspects(wand, new AspectAmounts().add(new Aspect(paid), 100).add(new Aspect(other), 100));
        player.m_21008_(MAIN_HAND, wand);
        casting.m_7203_(level, player, MAIN_HAND);
        tick(ticks);
        player.m_5810_();
        return casting.storedAspects(wand).amount(new Aspect(paid));
    }

    @Test void modRegistersItsBlocksAndItems() {
        assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(Tinkerer.MODID, "light_gas")));
        assertNotNull(item("focus_smelting"));
    }

    /**
     * The two game tests run first. Then a player holding bright nitor is placed in a fresh area,
     * and the block at BlockPos.m_274446_ of its eye point (1.62 above the feet) must hold nitor
     * gas after 20 ticks.
     */
    @Test void gasesPassTheirGameTestsAndBrightNitorLightsItsHolder() {
        gameTest(GasFunnelServerTests::personalLightNeverInterceptsWorkstationPicking);
        gameTest(GasFunnelServerTests::tinkererTurtleGasClearingBoundsAndProtection);
        var head = BlockPos.m_274446_(player(area(), new ItemStack(Tinkerer.BRIGHT_NITOR.get())).m_146892_());
        tick(20);
        assertTrue(level.m_8055_(head).m_60713_(Tinkerer.NITOR_GAS.get()));
    }

    @Test void funnelPoursOneUnitATickIntoTheHoppersJar() {
        gameTest(GasFunnelServerTests::tinkererFunnelMovesOneUnitAndHonorsFilter);
        // The cast throws if the funnel block is not an EntityBlock; m_142354_ is called with a
        // null position.
        assertNotNull(((EntityBlock) Tinkerer.FUNNEL.get()).m_142354_(level, Tinkerer.FUNNEL.get().m_49966_(), null));
    }

    @Test void ttgascheckReportsTheGasTests() {
        var log = new ByteArrayOutputStream();
        var stderr = System.err;
        // The tests expect command reports on standard error, so it is swapped for a buffer;
        // autoflush sends each printed line to the buffer at once.
        System.setErr(new PrintStream(log, true));
        var console = new CommandSourceStack(level, area().m_252807_(), 4);
        Main.COMMANDS.execute("ttgascheck tinkerergasspreadlightandcleanup", console);
        // An unknown test name must produce a TT_ACCEPT FAIL line; a throw here would end the test
        // before its assertion.
        Main.COMMANDS.execute("ttgascheck nosuchtest", console);
        // Ticks once before stderr is restored, so output printed during that tick is captured
        // too.
        Main.tick();
        System.setErr(stderr);
        assertTrue(log.toString().contains("TT_ACCEPT PASS tinkerergasspreadlightandcleanup") && log.toString().contains("TT_ACCEPT FAIL nosuchtest"));
    }

    @Test void kamiArmorWorksUntilSwitchedOff() {
        var at = area();
        var player = player(at, ItemStack.f_41583_);
        // Fills each armor type's slot with the matching awakened piece, so HELMET gets
        // awakened_helmet.
        for (var type : ArmorItem.Type.values())
            player.m_8061_(type.m_266308_(), new ItemStack(item("awakened_" + type.name().toLowerCase())));
        level.m_46597_(at.m_7495_(), Blocks.f_50493_.m_49966_());
        level.m_46597_(at.m_7494_(), Blocks.f_49990_.m_49966_());
        // Air starts at 0, so the check after 5 ticks shows it was refilled to the full 300.
        player.m_20301_(0);
        tick(5);
        assertTrue(player.m_150110_().f_35936_ && player.m_20146_() == 300 && player.m_21124_(MobEffects.f_19611_) != null);
        assertTrue(level.m_8055_(at.m_7495_()).m_60713_(Blocks.f_50440_) && level.m_8055_(at.m_7494_().m_7918_(0, 0, 2)).m_60713_(Tinkerer.NITOR_GAS.get()));
        assertEquals(.4, player.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22135_());
        // A 10-block fall at multiplier 1 would pass (10 - 3) × 1 = 7 to m_6469_; false means no
        // damage went through.
        assertFalse(player.m_142535_(10, 1, new DamageSource(null)));
        // Setting the DISABLED flag in persistent data must switch the effects off within a single
        // tick.
        player.getPersistentData().m_128379_(AwakenedArmorEffects.DISABLED, true);
        tick(1);
        assertFalse(player.m_150110_().f_35936_);
    }

    @Test void awakenedAndIchorToolsMineSwitchModesSweepAndCrossBedrock() {
        var pick = new ItemStack(item("awakened_pick"));
        var stone = Blocks.f_50069_.m_49966_();
        assertTrue(pick.m_41720_().m_8096_(stone));
        // Expected speeds in order: the pick on stone 10, the pick on the second block 1, the axe
        // 15, and the ichor pick on stone 10. The same pick stack is passed each time.
        assertEquals(List.of(10f, 1f, 15f, 10f), List.of(pick.m_41720_().m_8102_(pick, stone), pick.m_41720_().m_8102_(pick, Blocks.f_50493_.m_49966_()),
            item("awakened_axe").m_8102_(pick, Blocks.f_50050_.m_49966_()), item("ichor_pick").m_8102_(pick, stone)));
        var at = area();
        var player = player(at, pick);
        pick.m_41720_().m_7203_(level, player, MAIN_HAND);
        List<Component> tooltip = new ArrayList<>();
        pick.m_41720_().m_7373_(pick, level, tooltip, null);
        // One use of the pick must leave the first tooltip line at Mode: 2.
        assertEquals("Mode: 2", tooltip.get(0).getString());
        level.m_46597_(at.m_122029_(), stone);
        for (int depth = 1; depth <= 3; depth++)
            level.m_46597_(at.m_6630_(-depth), Blocks.f_50752_.m_49966_());
        for (var clicked : List.of(at.m_122029_(), at.m_7495_()))
            pick.m_41720_().m_6225_(new UseOnContext(player, MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, clicked, false)));
        assertEquals(at.m_6630_(-5), player.m_20183_());
        var sword = new ItemStack(item("awakened_sword"));
        player.m_21008_(MAIN_HAND, sword);
        // Each call makes an instance of this one anonymous class; mob 2 below belongs to a second
        // anonymous class.
        Supplier<LivingEntity> zombie = () -> new LivingEntity(level) { };
        var mobs = List.of(zombie.get(), zombie.get(), new LivingEntity(level) { });
        for (int i = 0; i < 3; i++) {
            // The mobs line up at x + 1, x + 2 and x + 3, at the depth the player was moved to.
            mobs.get(i).m_6034_(at.m_123341_() + 1 + i, at.m_123342_() - 5, at.m_123343_());
            level.m_7967_(mobs.get(i));
        }
        player.m_5706_(mobs.get(0));
        sword.m_41720_().m_7203_(level, player, MAIN_HAND);
        player.m_5706_(mobs.get(0));
        // Expected after two m_5706_ calls on mob 0, with a sword use between them: mob healths of
        // 0, 10 and 20 from a start of 20, player health 20, and no absorption.
        assertEquals(List.of(0f, 10f, 20f, 20f, 0f), List.of(mobs.get(0).m_21223_(), mobs.get(1).m_21223_(), mobs.get(2).m_21223_(), player.m_21223_(), player.m_6103_()));
        sword.m_41720_().m_7203_(level, player, MAIN_HAND);
        player.m_5706_(mobs.get(2));
        // After a second sword use, hitting mob 2 must give it the f_19606_ effect and give the
        // player 1 absorption.
        assertTrue(mobs.get(2).m_21124_(MobEffects.f_19606_) != null && player.m_6103_() == 1);
    }

    @Test void fociHealEachCycleAndSmeltTheTargetPayingLessInIchorArmor() {
        var at = area();
        var player = player(at, ItemStack.f_41583_);
        // Health 10 leaves room to see the healing; 11 is expected after the cast.
        player.m_21153_(10);
        player.m_8061_(EquipmentSlot.FEET, new ItemStack(item("ichor_boots")));
        assertEquals(100 - 43, cast(player, "focus_healing", 30, "terra", "aqua"));
        assertEquals(11, player.m_21223_());
        // m_20154_ gives (0, -sin 90°, cos 90°) = (0, -1, about 0) for this value.
        player.f_19858_ = 90;
        level.m_46597_(at.m_7495_(), Blocks.f_49992_.m_49966_());
        // The smelting cast must also leave 57 of 100, the same 43 spent as the healing cast.
        assertEquals(100 - 43, cast(player, "focus_smelting", 25, "ignis", "perditio"));
        assertTrue(level.m_8055_(at.m_7495_()).m_60713_(Blocks.f_50058_));
    }

    /**
     * The component names match CraftingContainer's two int methods, so the record's accessors
     * implement them. m_8020_ indexes items directly, so a slot past the array throws.
     */
    record Grid(int m_39347_, int m_39346_, ItemStack... items) implements CraftingContainer {
        public ItemStack m_8020_(int slot) { return items[slot]; }
    }

    @Test void shareBookCraftsFromItsPatternOnlyWhileEnabled() {
        ItemStack none = ItemStack.f_41583_, paper = new ItemStack(Items.f_42516_),
            tools = new ItemStack(TCItems.SCRIBING_TOOLS.get()), book = new ItemStack(TCItems.THAUMONOMICON.get());
        // By index: tools at 1, book at 4, paper at 3, 5 and 7, and the rest empty.
        var grid = new Grid(3, 3, none, tools, none, paper, book, paper, none, paper, none);
        var recipes = level.m_7465_();
        assertTrue(recipes.m_44015_(RecipeType.f_44107_, grid, level).orElseThrow().m_5874_(grid, null).m_150930_(Tinkerer.SHARE_BOOK.get()));
        // The same pattern with extra paper at slot 0 must not match.
        assertTrue(recipes.m_44015_(RecipeType.f_44107_, new Grid(3, 3, paper, tools, none, paper, book, paper, none, paper, none), level).isEmpty());
        TinkererConfig.SHARE_TOME.set(false);
        assertTrue(recipes.m_44015_(RecipeType.f_44107_, grid, level).isEmpty());
        // Switched back on because the config value is shared with later tests.
        TinkererConfig.SHARE_TOME.set(true);
    }
}
