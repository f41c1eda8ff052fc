// tc4revival replacement.
package tc4revival.client

import net.minecraft.world.entity.player.Player

object ContinuousFocusBeam {
    @JvmStatic fun update(player: Player, target: net.minecraft.world.phys.Vec3, type: Int, colour: Int, impact: Float, visible: Boolean) {}
    @JvmStatic fun release(player: Player) {}
}
