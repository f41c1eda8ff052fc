// Minecraft stand-in.
package net.minecraft.gametest.framework

import net.minecraft.core.BlockPos

annotation class GameTest(val template: String = "")
class TestFunction(batch: String, val name: String, template: String, maxTicks: Int, setupTicks: Long, required: Boolean, val function: java.util.function.Consumer<GameTestHelper>) {
    fun m_128075_() = name
    fun m_128083_() = 0
}
class GameTestInfo(val function: TestFunction, rotation: Int, val level: net.minecraft.server.level.ServerLevel) {
    lateinit var origin: BlockPos
    var error: Throwable? = null
    fun m_127633_() = function.name
    fun m_127642_() = error
}
class GameTestHelper(val info: GameTestInfo) {
    var succeeded = false
    fun m_177100_() = info.level
    fun m_177449_(at: BlockPos) = info.origin.m_7918_(at.x, at.y, at.z)
    fun m_177368_() = net.minecraft.world.entity.player.Player(info.level)
    fun m_246336_(condition: Boolean, message: String) = check(condition) { message }
    fun m_177412_() { succeeded = true }
}
interface TestReporter {
    fun m_8014_(info: GameTestInfo) {}
    fun m_142335_(info: GameTestInfo) {}
}
object GlobalTestReporter {
    var reporter: TestReporter = object : TestReporter {}
    @JvmStatic fun m_177655_(replacement: TestReporter) { reporter = replacement }
}
object GameTestRegistry {
    val tests = ArrayList<TestFunction>()
    @JvmStatic fun m_127658_(): MutableCollection<TestFunction> = tests
    @JvmStatic fun m_127681_(name: String) = tests.firstOrNull { it.name == name } ?: throw IllegalArgumentException("Can't find the test function for $name")
}
object GameTestRunner {
    @JvmStatic fun m_127742_(info: GameTestInfo, origin: BlockPos, ticker: GameTestTicker) {
        info.origin = origin
        ticker.queued += info
    }
}
class GameTestTicker {
    val queued = ArrayList<GameTestInfo>()
    /**
     * Runs each queued test to its end within this one call and fails it at once unless it called
     * m_177412_. Minecraft's ticker advances running tests over several server ticks.
     */
    fun m_127790_() {
        for (info in queued.toList()) {
            queued -= info
            val helper = GameTestHelper(info)
            try {
                info.function.function.accept(helper)
                check(helper.succeeded) { "Test did not succeed" }
                GlobalTestReporter.reporter.m_142335_(info)
            } catch (error: Throwable) {
                info.error = error
                GlobalTestReporter.reporter.m_8014_(info)
            }
        }
    }
    companion object { @JvmField val f_177648_ = GameTestTicker() }
}
