// thaumcraft.api replacement.
package thaumcraft.api

import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

interface IVisDiscountGear { fun getVisDiscount(stack: ItemStack, player: Player, aspect: thaumcraft.api.aspects.Aspect): Int }
interface IRunicArmor { fun getRunicCharge(stack: ItemStack): Int }
interface IWarpingGear { fun getWarp(stack: ItemStack, player: Player): Int }
