// Forge stand-in.
package net.minecraftforge.common

import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.item.*

object MinecraftForge { @JvmField val EVENT_BUS = net.minecraftforge.eventbus.api.IEventBus() }
object ForgeHooks {
    /**
     * Gives 0 whenever the event is not cancelled; Forge's hook also checks game mode and gives
     * the experience to drop.
     */
    @JvmStatic fun onBlockBreakEvent(level: net.minecraft.world.level.Level, mode: ServerPlayer.GameType, player: ServerPlayer, pos: net.minecraft.core.BlockPos) =
        if (MinecraftForge.EVENT_BUS.post(net.minecraftforge.event.level.BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player))) -1 else 0
}
object ForgeMod { @JvmField val STEP_HEIGHT_ADDITION = net.minecraftforge.registries.RegistryObject.of(net.minecraft.world.entity.ai.attributes.Attribute(0.0)) }
class ForgeTier(level: Int, uses: Int, val speed: Float, val damage: Float, enchantability: Int, private val tag: net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block>, repair: java.util.function.Supplier<net.minecraft.world.item.crafting.Ingredient>) : Tier {
    override fun m_6624_() = speed
    override fun m_6631_() = damage
    override fun getTag() = tag
}
object TierSortingRegistry {
    val sorted = mutableListOf<Tier>(Tiers.NETHERITE)
    @JvmStatic fun registerTier(tier: Tier, name: net.minecraft.resources.ResourceLocation, after: List<Any>, before: List<Any>) = tier.also {
        // Only after is used, placing the tier just past the latest one listed; Forge's sorting
        // also honours before.
        sorted.add((after.maxOfOrNull { sorted.indexOf(it) } ?: -1) + 1, it)
    }
    @JvmStatic fun isCorrectTierForDrops(tier: Tier, state: net.minecraft.world.level.block.state.BlockState) = sorted.drop(sorted.indexOf(tier) + 1).none { state.m_204336_(it.getTag()!!) }
}
data class ToolAction(val name: String)
object ToolActions {
    @JvmField val AXE_DIG = ToolAction("axe_dig")
    @JvmField val PICKAXE_DIG = ToolAction("pickaxe_dig")
    @JvmField val SHOVEL_DIG = ToolAction("shovel_dig")
}
class ForgeConfigSpec {
    class Builder {
        fun define(path: String, value: Boolean) = BooleanValue(value)
        fun build() = ForgeConfigSpec()
    }
    class BooleanValue(private var value: Boolean) {
        fun get() = value
        fun set(value: Boolean) { this.value = value }
    }
}
