/*
 * Adds two gas game tests, an operator command that starts a named game test at the caller's
 * position, a per-tick driver for the shared test ticker, and a reporter that logs TT_ACCEPT PASS
 * or FAIL lines. Test registration, the command and ticking all require the
 * "dorririo.gasGameTests" property and a production environment. The reporter is installed when
 * either that property or "dorririo.workspace" is set. The command only starts a test; its result
 * arrives later through the reporter once the ticker has advanced it, so both the tick handler and
 * the reporter must be active for a run to finish and be logged.
 */
package dorririo;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.logging.LogUtils;

import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTestInfo;
import net.minecraft.gametest.framework.GameTestRegistry;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.gametest.framework.GameTestTicker;
import net.minecraft.gametest.framework.GlobalTestReporter;
import net.minecraft.gametest.framework.TestFunction;
import net.minecraft.gametest.framework.TestReporter;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLLoader;

import org.slf4j.Logger;

/// Game test reporter; disabled unless a harness opts in through system
/// properties.
/// The gas tests, the check command and the test ticker are only wired up in
/// production environments when "dorririo.gasGameTests" is set.
@Mod.EventBusSubscriber(modid = "thaumic_tinkerer")
public class AcceptanceReporter {
    @SubscribeEvent
    public static void commands(RegisterCommandsEvent e) {
        if (Boolean.getBoolean("dorririo.gasGameTests") && FMLLoader.isProduction()) {
            // Only the first name is checked because both functions are added together in this
            // block, which keeps a repeated commands event in the same process from registering
            // them twice.
            if (GameTestRegistry.m_127658_().stream().noneMatch(test ->
                    test.m_128075_().equals("personallightneverinterceptsworkstationpicking")))
            {
                // Both tests share the "tt_gas" batch and the same structure, and differ only in
                // name and method reference.
                GameTestRegistry.m_127658_().add(new TestFunction(
                        "tt_gas", "personallightneverinterceptsworkstationpicking",
                        "thaumcraft:wand_test_empty", 100, 0L, true,
                        GasFunnelServerTests::personalLightNeverInterceptsWorkstationPicking));
                GameTestRegistry.m_127658_().add(new TestFunction(
                        "tt_gas", "tinkerergasspreadlightandcleanup",
                        "thaumcraft:wand_test_empty", 100, 0L, true,
                        GasFunnelServerTests::tinkererGasSpreadLightAndCleanup));
            }
            // Takes one word argument, and the source must pass the permission predicate called
            // with 4.
            e.getDispatcher().register(Commands.m_82127_("ttgascheck").requires(source ->
                            source.m_6761_(4)).then(Commands.m_82129_("name", StringArgumentType.word())
                            .executes(context -> {
                                String name = StringArgumentType.getString(context, "name");
                                try {
                                    var test = GameTestRegistry.m_127681_(name);
                                    var info = new GameTestInfo(test, test.m_128083_(), context.getSource().m_81372_());
                                    GameTestRunner.m_127742_(info, BlockPos.m_274446_(
                                            context.getSource().m_81371_()), GameTestTicker.f_177648_);
                                    // Returning 1 only means the test was started; pass or fail is
                                    // logged later by the reporter.
                                    return 1;
                                }
                                catch (RuntimeException error) {
                                    LogUtils.getLogger()
                                            .error("TT_ACCEPT FAIL " + name, error);
                                    return 0;
                                }
                            })));
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent e) {
        // Ticks only at END phase and under the same gate as the command; without this, started
        // tests would never advance to a result.
        if (e.phase == TickEvent.Phase.END && Boolean.getBoolean("dorririo.gasGameTests")
                && FMLLoader.isProduction())
        {
            GameTestTicker.f_177648_.m_127790_();
        }
    }

    @SubscribeEvent
    public static void started(ServerStartedEvent e) {
        if (System.getProperty("dorririo.workspace") == null
                && !Boolean.getBoolean("dorririo.gasGameTests"))
        {
            // Only report test results when a harness opts in.
            return;
        }
        // Registered through the global reporter, so any game test result reported through it is
        // logged, not only the gas tests.
        GlobalTestReporter.m_177655_(new TestReporter() {
            private final Logger log = LogUtils.getLogger();
            public void m_142335_(GameTestInfo info) {
                log.info("TT_ACCEPT PASS {}", info.m_127633_());
            }

            public void m_8014_(GameTestInfo info) {
                // The error is the last argument, so the logger prints its stack trace after the
                // test name.
                log.error("TT_ACCEPT FAIL " + info.m_127633_(), info.m_127642_());
            }
        });
    }

    private AcceptanceReporter() {
    }
}
