// Forge stand-in.
package net.minecraftforge.common.util

import com.mojang.authlib.GameProfile
import net.minecraft.core.BlockPos
import net.minecraft.server.level.*
import net.minecraft.world.level.Level
import java.util.function.Supplier

class LazyOptional<T>(val supplier: Supplier<T?>) {
    fun <X> cast() = this as LazyOptional<X>
    /**
     * Calls the supplier on every use, while Forge's LazyOptional resolves once and caches the
     * result.
     */
    fun <X : Throwable> orElseThrow(error: Supplier<X>) = supplier.get() ?: throw error.get()
    companion object { @JvmStatic fun <T> of(supplier: Supplier<T?>) = LazyOptional(supplier) }
}
class BlockSnapshot(val level: Level, val pos: BlockPos) {
    companion object { @JvmStatic fun create(dimension: net.minecraft.resources.ResourceKey<Level>, level: Level, pos: BlockPos) = BlockSnapshot(level, pos) }
}
class FakePlayer(level: ServerLevel, profile: GameProfile) : ServerPlayer(level) { override fun m_8119_() {} }
object FakePlayerFactory { @JvmStatic fun get(level: ServerLevel, profile: GameProfile) = FakePlayer(level, profile) }
