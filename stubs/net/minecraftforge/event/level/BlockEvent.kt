// Forge stand-in.
package net.minecraftforge.event.level

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level

open class BlockEvent(val level: Level, val pos: BlockPos) : net.minecraftforge.eventbus.api.Event() {
    class BreakEvent(level: Level, pos: BlockPos, val state: net.minecraft.world.level.block.state.BlockState, val player: net.minecraft.world.entity.player.Player) : BlockEvent(level, pos)
    /**
     * Forge's EntityPlaceEvent allows a null entity; this stub requires one.
     */
    class EntityPlaceEvent(snapshot: net.minecraftforge.common.util.BlockSnapshot, val entity: net.minecraft.world.entity.Entity) : BlockEvent(snapshot.level, snapshot.pos)
}
