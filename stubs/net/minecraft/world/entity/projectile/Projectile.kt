// Minecraft stand-in.
package net.minecraft.world.entity.projectile

import net.minecraft.world.entity.Entity

class Projectile(level: net.minecraft.world.level.Level) : Entity(level) {
    var owner: Entity? = null
    fun m_19749_() = owner
}
