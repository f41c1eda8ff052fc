// Forge stand-in.
package net.minecraftforge.event.entity.living

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

open class LivingEvent(open val entity: LivingEntity) : net.minecraftforge.eventbus.api.Event() {
    class LivingJumpEvent(entity: LivingEntity) : LivingEvent(entity)
}
class LivingFallEvent(entity: LivingEntity, var distance: Float) : LivingEvent(entity)
open class LivingHurtEvent(entity: LivingEntity, val source: DamageSource, val amount: Float) : LivingEvent(entity)
/**
 * Forge's LivingDamageEvent extends LivingEvent, not LivingHurtEvent, and lets handlers set
 * amount.
 */
class LivingDamageEvent(entity: LivingEntity, source: DamageSource, amount: Float) : LivingHurtEvent(entity, source, amount)
