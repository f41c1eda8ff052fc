// Forge stand-in.
package net.minecraftforge.event.entity.player

/**
 * Forge's AttackEntityEvent extends PlayerEvent; this stub extends LivingEvent directly.
 */
class AttackEntityEvent(override val entity: net.minecraft.world.entity.player.Player, val target: net.minecraft.world.entity.Entity) : net.minecraftforge.event.entity.living.LivingEvent(entity)
