// Forge stand-in.
package net.minecraftforge.event

import net.minecraftforge.eventbus.api.Event

object ForgeEventFactory {
    @JvmStatic fun onBlockPlace(entity: net.minecraft.world.entity.Entity, snapshot: net.minecraftforge.common.util.BlockSnapshot, face: net.minecraft.core.Direction) = net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(net.minecraftforge.event.level.BlockEvent.EntityPlaceEvent(snapshot, entity))
}
open class TickEvent(@JvmField val phase: Phase) : Event() {
    enum class Phase { START, END }
    class ServerTickEvent(phase: Phase) : TickEvent(phase)
    class PlayerTickEvent(phase: Phase, @JvmField val player: net.minecraft.world.entity.player.Player) : TickEvent(phase)
}
class RegisterCommandsEvent(val dispatcher: com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack>) : Event()
