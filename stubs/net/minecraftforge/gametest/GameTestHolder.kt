// Forge stand-in.
package net.minecraftforge.gametest

annotation class GameTestHolder(val value: String)
annotation class PrefixGameTestTemplate(val value: Boolean)
